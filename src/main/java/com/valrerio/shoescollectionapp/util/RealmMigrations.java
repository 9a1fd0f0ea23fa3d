/*
 * Brings an on-disk Realm from its stored schema version up to the current one.
 * RealmVersion.getVersion maps the old version number to an enum constant, and the switch runs
 * exactly one case because every case ends in break. Each case must therefore apply every change
 * from that version up to the newest, which is why later steps are repeated in earlier cases.
 * Newly added String fields get "" in existing rows, and addDestacadoFields adds DestacadoDTO
 * fields only when they are absent. Realm calls migrate when a Realm is opened whose stored schema
 * version is older than the configured one.
 */
package com.valrerio.shoescollectionapp.util;

import com.valrerio.shoescollectionapp.enums.RealmVersion;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

class RealmMigrations implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // A DynamicRealm schema, so classes and fields are addressed by their string names.
        RealmSchema schema = realm.getSchema();

        RealmVersion version = RealmVersion.getVersion(oldVersion);

        switch (version) {
            // Oldest schema: TallaDTO gains precio and llave, then every step that VERSION_1
            // performs follows.
            case VERSION_0: {
                RealmObjectSchema tallaSchema = schema.get("TallaDTO");
                // schema.get returns null when the class is not in the stored schema; in that case
                // its additions are skipped.
                if (tallaSchema != null) {
                    // A primitive double field, so existing rows read 0.0 without a transform.
                    tallaSchema.addField("precio", double.class);
                    tallaSchema.addField("llave", String.class);
                }
                RealmObjectSchema productoSchema = schema.get("ProductoDTO");
                if (productoSchema != null) {
                    productoSchema.addField("dimensiones", String.class);
                    productoSchema.addField("promocionTexto", String.class);
                    productoSchema.addField("descuentoDoble", String.class);
                    productoSchema.addField("descuentoTexto", String.class);
                    // Every existing row gets "" in the four new String fields instead of null.
                    productoSchema.transform(obj -> {
                        obj.setString("dimensiones", "");
                        obj.setString("promocionTexto", "");
                        obj.setString("descuentoDoble", "");
                        obj.setString("descuentoTexto", "");
                    });
                }
                RealmObjectSchema catalogoSchema = schema.get("CatalogoDTO");
                if (catalogoSchema != null) {
                    catalogoSchema.addField("pdfPrecios", boolean.class);
                    catalogoSchema.addField("orden", int.class);
                    catalogoSchema.addField("accion", String.class);
                    catalogoSchema.transform(obj ->  {
                        obj.setBoolean("pdfPrecios", false);
                        obj.setString("accion", "");
                    });
                }
                RealmObjectSchema destacadoSchema = schema.get("DestacadoDTO");
                if (destacadoSchema != null) {
                    // An int field, so existing rows read 0 without a transform.
                    destacadoSchema.addField("orden", int.class);
                }
                // addDestacadoFields checks each field itself, so running it after the orden step
                // adds nothing twice.
                addDestacadoFields(schema);
            }
            break;
            // Same as VERSION_0 without the TallaDTO fields.
            case VERSION_1: {
                RealmObjectSchema productoSchema = schema.get("ProductoDTO");
                if (productoSchema != null) {
                    productoSchema.addField("dimensiones", String.class);
                    productoSchema.addField("promocionTexto", String.class);
                    productoSchema.addField("descuentoDoble", String.class);
                    productoSchema.addField("descuentoTexto", String.class);
                    productoSchema.transform(obj -> {
                        obj.setString("dimensiones", "");
                        obj.setString("promocionTexto", "");
                        obj.setString("descuentoDoble", "");
                        obj.setString("descuentoTexto", "");
                    });
                }
                RealmObjectSchema catalogoSchema = schema.get("CatalogoDTO");
                if (catalogoSchema != null) {
                    catalogoSchema.addField("pdfPrecios", boolean.class);
                    catalogoSchema.addField("orden", int.class);
                    catalogoSchema.addField("accion", String.class);
                    catalogoSchema.transform(obj ->  {
                        obj.setBoolean("pdfPrecios", false);
                        obj.setString("accion", "");
                    });
                }
                RealmObjectSchema destacadoSchema = schema.get("DestacadoDTO");
                if (destacadoSchema != null) {
                    destacadoSchema.addField("orden", int.class);
                }
                addDestacadoFields(schema);
            }
            break;
            // ProductoDTO already has dimensiones and promocionTexto here, so only the two
            // descuento fields are added.
            case VERSION_2: {
                RealmObjectSchema productoSchema = schema.get("ProductoDTO");
                if (productoSchema != null) {
                    productoSchema.addField("descuentoDoble", String.class);
                    productoSchema.addField("descuentoTexto", String.class);
                    productoSchema.transform(obj -> {
                        obj.setString("descuentoDoble", "");
                        obj.setString("descuentoTexto", "");
                    });
                }
                RealmObjectSchema catalogoSchema = schema.get("CatalogoDTO");
                if (catalogoSchema != null) {
                    catalogoSchema.addField("pdfPrecios", boolean.class);
                    catalogoSchema.addField("orden", int.class);
                    catalogoSchema.addField("accion", String.class);
                    catalogoSchema.transform(obj ->  {
                        obj.setBoolean("pdfPrecios", false);
                        obj.setString("accion", "");
                    });
                }
                RealmObjectSchema destacadoSchema = schema.get("DestacadoDTO");
                if (destacadoSchema != null) {
                    destacadoSchema.addField("orden", int.class);
                }
                addDestacadoFields(schema);
            }
            break;
            // Only descuentoTexto is missing from ProductoDTO at this version.
            case VERSION_3: {
                RealmObjectSchema productoSchema = schema.get("ProductoDTO");
                if (productoSchema != null) {
                    productoSchema.addField("descuentoTexto", String.class);
                    productoSchema.transform(obj -> obj.setString("descuentoTexto", ""));
                }
                RealmObjectSchema catalogoSchema = schema.get("CatalogoDTO");
                if (catalogoSchema != null) {
                    catalogoSchema.addField("pdfPrecios", boolean.class);
                    catalogoSchema.addField("orden", int.class);
                    catalogoSchema.addField("accion", String.class);
                    catalogoSchema.transform(obj ->  {
                        obj.setBoolean("pdfPrecios", false);
                        obj.setString("accion", "");
                    });
                }
                RealmObjectSchema destacadoSchema = schema.get("DestacadoDTO");
                if (destacadoSchema != null) {
                    destacadoSchema.addField("orden", int.class);
                }
                addDestacadoFields(schema);
            }
            break;
            // ProductoDTO is complete, so only CatalogoDTO and DestacadoDTO change.
            case VERSION_4: {
                RealmObjectSchema catalogoSchema = schema.get("CatalogoDTO");
                if (catalogoSchema != null) {
                    catalogoSchema.addField("pdfPrecios", boolean.class);
                    catalogoSchema.addField("orden", int.class);
                    catalogoSchema.addField("accion", String.class);
                    catalogoSchema.transform(obj ->  {
                        obj.setBoolean("pdfPrecios", false);
                        obj.setString("accion", "");
                    });
                }
                RealmObjectSchema destacadoSchema = schema.get("DestacadoDTO");
                if (destacadoSchema != null) {
                    destacadoSchema.addField("orden", int.class);
                }
                addDestacadoFields(schema);
            }
            break;
            // CatalogoDTO already has pdfPrecios, so only orden and accion are added.
            case VERSION_5: {
                RealmObjectSchema catalogoSchema = schema.get("CatalogoDTO");
                if (catalogoSchema != null) {
                    catalogoSchema.addField("orden", int.class);
                    catalogoSchema.addField("accion", String.class);
                    catalogoSchema.transform(obj -> obj.setString("accion", ""));
                }
                RealmObjectSchema destacadoSchema = schema.get("DestacadoDTO");
                if (destacadoSchema != null) {
                    destacadoSchema.addField("orden", int.class);
                }
                addDestacadoFields(schema);
            }
            break;
            // CatalogoDTO orden and DestacadoDTO orden already exist, so only accion and the
            // DestacadoDTO fields are added.
            case VERSION_6: {
                RealmObjectSchema catalogoSchema = schema.get("CatalogoDTO");
                if (catalogoSchema != null) {
                    catalogoSchema.addField("accion", String.class);
                    catalogoSchema.transform(obj -> obj.setString("accion", ""));
                }
                addDestacadoFields(schema);
            }
            break;
            // Only the DestacadoDTO fields from addDestacadoFields are missing.
            case VERSION_7: {
                addDestacadoFields(schema);
            }
            break;
            // Only urlVideo may be missing. The hasField check skips it if it is already there,
            // because Realm's addField throws when a field of that name exists.
            case VERSION_8: {
                RealmObjectSchema destacadoSchema = schema.get("DestacadoDTO");
                if (destacadoSchema != null) {
                    if (!destacadoSchema.hasField("urlVideo")) {
                        destacadoSchema.addField("urlVideo", String.class);
                        destacadoSchema.transform(obj -> obj.setString("urlVideo", ""));
                    }
                }
            }
            break;
            // Any other version, including the current one, needs no change.
            default:
                break;
        }

    }

    /**
     * Adds DestacadoDTO's idAccion, dato and urlVideo. Fields are added only when they are
     * missing, so running the migration twice is harmless.
     */
    private static void addDestacadoFields(RealmSchema schema) {
        // Without DestacadoDTO in the schema there is nothing to add.
        RealmObjectSchema destacadoSchema = schema.get("DestacadoDTO");
        if (destacadoSchema == null) {
            return;
        }
        if (!destacadoSchema.hasField("idAccion")) {
            // An int field, so existing rows read 0 without a transform.
            destacadoSchema.addField("idAccion", int.class);
        }
        if (!destacadoSchema.hasField("dato")) {
            destacadoSchema.addField("dato", String.class);
            destacadoSchema.transform(obj -> obj.setString("dato", ""));
        }
        if (!destacadoSchema.hasField("urlVideo")) {
            destacadoSchema.addField("urlVideo", String.class);
            destacadoSchema.transform(obj -> obj.setString("urlVideo", ""));
        }
    }
}
