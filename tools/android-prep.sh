#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
#  1. unzips every AAR copied by maven-dependency-plugin into target/aar/<name>/
#  2. puts AAR classes (classes.jar + libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs such as androidx.test:monitor), so Maven's
#     compile and test class paths see them
#  3. runs Debian's aapt (v1) over the app res + every AAR res dir, linking against the
#     API-29 framework-res.apk: writes target/resources.ap_ (binary resources for Robolectric),
#     R.java for the app package and for every library package that has resources,
#     and a copy of the manifest for Robolectric.
set -euo pipefail
: "${TARGET:?}" "${BASEDIR:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}
GEN=$TARGET/generated-sources/r
OUT=$TARGET/aapt

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# AAR res/ is written for aapt2; rewrite the few constructs aapt v1 rejects:
#  <id name="x"/>                      -> <item type="id" name="x"/>
#  <attr format="f" name="android:x"/> -> <attr name="android:x"/>  (no format on framework attrs)
fix_res() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*"([[:space:]]+name="android:)#<attr\1#g' \
    -e 's#(<attr[[:space:]]+name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g'
}

unpack() {  # $1 = dir of .aar files, $2 = class output dir
  local src=$1 classes=$2 f name d j
  [ -d "$src" ] || return 0
  mkdir -p "$classes"
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    d=$TARGET/aar/$name
    if [ ! -f "$d/.stamp" ] || [ "$f" -nt "$d/.stamp" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$f" -d "$d"
      fix_res "$d/res"
      touch "$d/.stamp"
    fi
    # marker inside the class dir: unzip again only after mvn clean or a new AAR
    if [ ! -f "$classes/.aar-stamps/$name" ] || [ "$f" -nt "$classes/.aar-stamps/$name" ]; then
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -qo "$j" -d "$classes"
      done
      mkdir -p "$classes/.aar-stamps"; touch "$classes/.aar-stamps/$name"
    fi
  done
  rm -rf "$classes"/META-INF/MANIFEST.MF "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA \
         "$classes"/META-INF/*.DSA "$classes"/META-INF/versions "$classes"/module-info.class
}
unpack "$TARGET/aar-files/main" "$TARGET/classes"
unpack "$TARGET/aar-files/test" "$TARGET/test-classes"

# ---- resources -------------------------------------------------------------
STAMP=$TARGET/aapt.stamp
if [ -f "$STAMP" ] && [ -f "$TARGET/resources.ap_" ] &&
   [ -z "$(find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "$TARGET/aar-files/main" "$BASEDIR/tools" \
            -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  echo "[android-prep] resources up to date"; exit 0
fi
rm -rf "$GEN" "$OUT" "$STAMP"; mkdir -p "$GEN" "$OUT"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$GEN" -F "$TARGET/resources.ap_"
      --output-text-symbols "$OUT")
[ -d "$APP_RES" ] && args+=(-S "$APP_RES")
[ -d "$APP_ASSETS" ] && args+=(-A "$APP_ASSETS")
declare -A rtxt=()   # library package -> its R.txt files
for f in "$TARGET"/aar-files/main/*.aar; do
  [ -e "$f" ] || continue
  d=$TARGET/aar/$(basename "$f" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  # a library whose code uses resources ships a non-empty R.txt; it gets its own R class
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && rtxt[$p]="${rtxt[$p]:-} $d/R.txt"
  fi
done
# aapt2 lets a layout reference @id/x that another file creates with @+id/x; aapt v1 does
# not, so declare every @+id of every res dir up front in a generated values file.
mkdir -p "$OUT/ids-res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i = 0; i < ${#args[@]}; i++)); do
    if [ "${args[$i]}" = -S ]; then printf '%s\0' "${args[$((i+1))]}"; fi
  done | xargs -0 -r grep -rhoE '@\+id/[A-Za-z0-9_.]+' --include='*.xml' | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$OUT/ids-res/values/ids.xml"
args+=(-S "$OUT/ids-res")
# R classes: aapt writes a full R (every resource of the build) for the app package and for
# each library package whose code uses resources (--extra-packages).
if [ ${#rtxt[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${!rtxt[@]}" | sort | paste -sd:)")
fi
echo "aapt ${args[*]}" > "$OUT/aapt-command.txt"
"$AAPT" "${args[@]}"
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
touch "$STAMP"
echo "[android-prep] $TARGET/resources.ap_, R for $APP_PACKAGE and ${#rtxt[@]} library packages"
