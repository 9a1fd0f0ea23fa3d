/*
 * Drives the member login screen: members sign in with a member number and password, or through
 * Facebook or Google, where the returned email is checked against the backend. Every network
 * action first checks the isConnected flag, which the connectivity observer sets and which is
 * false until its first update. Work is handed to LoginPresenterImpl, which answers through the
 * LoginContract.LoginView callbacks here (validaCorreo, validaSocio, muestraRecupera,
 * showValidaApi, updateProgress, the error methods). Lifecycle order matters: onAttach stores the
 * activity and creates the connectivity helper, then onViewCreated builds the presenter and
 * session before setupRedes starts observing connectivity. Each time the connection comes up, the
 * enabled login providers are requested and any earlier Facebook or Google sign-in logs in on its
 * own.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.AfiliacionBeneficios;
import com.valrerio.shoescollectionapp.activity.AfiliacionCodigo;
import com.valrerio.shoescollectionapp.activity.AfiliacionRegistro;
import com.valrerio.shoescollectionapp.activity.InfoComboDigital;
import com.valrerio.shoescollectionapp.activity.Registro;
import com.valrerio.shoescollectionapp.contract.LoginContract;
import com.valrerio.shoescollectionapp.dao.LoginDAOImpl;
import com.valrerio.shoescollectionapp.databinding.FragmentLoginBinding;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.InfoLoginDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.enums.Api;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.LoginPresenterImpl;
import com.valrerio.shoescollectionapp.util.AESCrypt;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Acts as the click listener for every control, the Facebook login callback, the presenter's view
 * and the Mensaje dialog listener, so each of those routes back into this one instance.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, FacebookCallback<LoginResult>, LoginContract.LoginView, Mensaje.LoginFragmentListener {
    public static String TAG = LoginFragment.class.getName();
    /**
     * Host activity stored in onAttach; helpers, dialogs and intents all use it as their context.
     */
    private Activity activity;
    private FragmentLoginBinding binding;
    private LoginPresenterImpl presenter;
    private GoogleSignInClient mGoogleSignInClient;
    private CallbackManager callbackManager;
    private SessionManager session;
    private ConnectivityHelper connectivityHelper;
    /**
     * Written only by the connectivity observer; the login, password recovery, API check and
     * Google actions read it and show the no-internet message when it is false.
     */
    private boolean isConnected;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created; it receives the result of the Google sign-in
     * intent started in loginGoogle.
     */
    private final ActivityResultLauncher<Intent> result = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK carries an account to parse; handleSignInGoogleResult then turns
                // it into an email login.
                if (result.getResultCode() == Activity.RESULT_OK)
                    handleSignInGoogleResult(GoogleSignIn.getSignedInAccountFromIntent(result.getData()));
                else {
                    // Any other result code, such as the user backing out of the Google picker,
                    // re-enables the screen that loginGoogle put into its busy state and shows a
                    // short error.
                    updateProgress(true);
                    Mensaje.muestraMensajeCorto(activity, getString(R.string.mensaje_error));
                }

            });
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setupComponentes must run first because the connectivity observer started in setupRedes
        // can call validaApi, which needs the presenter.
        setupComponentes();
        setupRedes();
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            // The helper is created here rather than in onViewCreated so that setupRedes can
            // observe it with the view's lifecycle owner.
            connectivityHelper = new ConnectivityHelper(activity);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work; presenter is assigned in setupComponentes during
        // onViewCreated.
        presenter.onDestroy();
    }
    private void setupComponentes() {
        // The presenter holds this fragment as its view and calls back into the LoginView methods
        // below.
        presenter = new LoginPresenterImpl(this, new LoginDAOImpl());
        session = SessionManager.getInstance(activity);
        // This callback manager receives Facebook login results through onActivityResult and
        // passes them to onSuccess, onCancel or onError.
        callbackManager = CallbackManager.Factory.create();
        binding.btnFacebook.setFragment(this);
        // Asks Facebook for the email permission, since the email is the key used to look the
        // member up.
        binding.btnFacebook.setPermissions(Collections.singletonList(Keys.KEY_EMAIL.getKey()));
        binding.btnFacebook.registerCallback(callbackManager, this);
        // The privacy text is a resource holding HTML markup, so it is rendered as formatted text.
        binding.tvPolitica.setText(Html.fromHtml(getString(R.string.mensaje_politica_privacidad)));
        binding.inputPassword.setTypeface(ResourcesCompat.getFont(activity, R.font.roboto_regular));
        // The Google button's default label is replaced through setButtonText, which restyles the
        // TextView inside it.
        setButtonText(binding.btnGoogle, getString(R.string.btn_ingresar));
        binding.btnEntrar.setOnClickListener(this);
        binding.btnAfiliar.setOnClickListener(this);
        binding.tvOlvidado.setOnClickListener(this);
        binding.tvSocio.setOnClickListener(this);
        binding.tvNoSocio.setOnClickListener(this);
        binding.tvPolitica.setOnClickListener(this);
        binding.btnGoogle.setOnClickListener(this);
        binding.btnRegistrar.setOnClickListener(this);
        binding.btnReactivar.setOnClickListener(this);
        binding.fb.setOnClickListener(this);
        binding.btnFacebook.setOnClickListener(this);
        // Sets up the shared fragment menu for the members section, with this fragment as its
        // owner.
        MenuFragment menu = new MenuFragment(activity,getActivity());
        menu.setupMenu(MenusFragments.FRAGMENT_SOCIOS,this);
    }
    /**
     * Social login entry point: both the Facebook and Google paths end here with the provider's
     * email.
     */
    private void intentaLogin(String email) {
        // The email is saved in the session only when it is non-empty, so a later Facebook
        // auto-login can read it back in showValidaApi.
        if (email != null && !email.isEmpty())
            session.setEmail(email);
        try {
            if (isConnected) {
                // The presenter answers through validaCorreo with the member found for that email,
                // if any.
                presenter.validaCorreo(email);
            } else {
                if (isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void login(String socio,String password) {
        try {
            if (isConnected) {
                // The password is hashed with AESCrypt.encryptMD5 before it is sent; the third
                // InfoLoginDTO argument is passed as an empty string. The answer arrives in
                // validaSocio.
                presenter.login(new InfoLoginDTO(socio, AESCrypt.encryptMD5(password),""));
            } else {
                if (isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void validaDatos() {
        // Errors from an earlier attempt are cleared first, so only the fields that are still
        // empty get marked.
        binding.inputSocio.setError(null);
        binding.inputPassword.setError(null);
        String socio = String.valueOf(binding.etSocio.getText());
        String password = String.valueOf(binding.etPassword.getText());
        // Both fields are checked separately so that each empty one gets its own required-field
        // error; login runs only when both have text.
        if (TextUtils.isEmpty(socio) || TextUtils.isEmpty(password)) {
            if (TextUtils.isEmpty(socio))
                binding.inputSocio.setError(getString(R.string.error_campo_requerido));
            if (TextUtils.isEmpty(password))
                binding.inputPassword.setError(getString(R.string.error_campo_requerido));
        }
        else {
            this.login(socio, password);
        }
    }
    /**
     * Called with the recovery dialog still open; the presenter returns the same dialog through
     * muestraRecupera, which dismisses it only on success.
     */
    public void recuperaPassword(String socio,String correo,AlertDialog dlg) {
        try {
            if (isConnected) {
                presenter.recuperaPassword(socio, correo, dlg);
            } else {
                // Offline, the dialog is dismissed before the no-internet message so the two do
                // not overlap.
                if (isAdded()) {
                    dlg.dismiss();
                    Mensaje.showSinInternet(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the busy state, clears the local session and the Facebook login, then signs out and
     * revokes Google access; each Google task restores the screen when it completes.
     */
    public void signOut() {
        updateProgress(false);
        session.logout();
        LoginManager.getInstance().logOut();
        mGoogleSignInClient.signOut().addOnCompleteListener(activity, task -> updateProgress(true)
        );
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(activity, task ->
                        updateProgress(true)
                );
    }
    private void validaApi() {
        try {
            if (isConnected) {
                // The presenter replies through showValidaApi with the login providers to show.
                presenter.validaApi();
            } else {
                if (isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Final step of every successful login, whether by password or social email: a blocked member
     * gets an information dialog and no session, anyone else gets a session, app shortcuts and the
     * catalogs screen.
     */
    private void validaBloqueo(SocioDTO socioDTO) {
        if (socioDTO.isBloqueado()) {
            Map<String, Object> bundle = new HashMap<>();
            bundle.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_socio_bloqueado));
            bundle.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_socio_bloqueado));
            bundle.put(Keys.KEY_BTN_ACEPTAR.getKey(), getString(R.string.accion_ver_sucursales));
            bundle.put(Keys.KEY_BTN_CANCELAR.getKey(), getString(R.string.accion_navegar_invitado));
            bundle.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SOCIO_BLOQUEADO);
            // A null listener is passed, so the dialog takes no callback into this fragment.
            Mensaje.showInformacion(activity, null, bundle);
        } else {
            session.crearLoginSesion(socioDTO);
            Util.createShortcuts(activity);
            Util.irAInicio(activity, MenusFragments.FRAGMENT_CATALOGOS);
        }
    }
    /**
     * Reached when the social email matches no member id; offers registration and passes this
     * fragment as the dialog listener.
     */
    private void vincularCuenta() {
        // Re-enables the screen before the dialog, since a Google login may have left it in the
        // busy state.
        updateProgress(true);
        Map<String, Object> bundle = new HashMap<>();
        bundle.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_socio_no_registrado));
        bundle.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_registro_socio));
        bundle.put(Keys.KEY_BTN_ACEPTAR.getKey(), getString(R.string.accion_registrar));
        bundle.put(Keys.KEY_BTN_CANCELAR.getKey(), getString(R.string.accion_mas_tarde));
        bundle.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.ACCION_REGISTRAR);
        Mensaje.showInformacion(activity, this, bundle);
    }
    private void firstRun() {
        // The preferences file is named by Util.getAppVersion(), so the first-run flag is kept per
        // name that method returns.
        SharedPreferences sp = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
        // The walkthrough runs once; the flag is written false right after it is started, with
        // apply writing it in the background.
        if (sp.getBoolean("firstRunLogin", true)) {
            muestraAyudaSocio();
            sp.edit().putBoolean("firstRunLogin", false).apply();
        }
    }
    private void muestraAyudaAfiliar() {
        // The showcase needs an attached target view, so nothing is shown if the fragment or the
        // button is not attached yet.
        if (isAdded() && binding.btnAfiliar.isAttachedToWindow()) {
            new MaterialShowcaseView.Builder(activity)
                    .setTarget(binding.btnAfiliar)
                    .setContentText(R.string.ayuda_afiliar)
                    .setTargetTouchable(true) // Allow target to be used
                    .setDelay(500)
                    .withRectangleShape()
                    .setDismissOnTouch(true)
                    .show();
        }
    }
    private void muestraAyudaSocio() {
        // Both social buttons must be attached; then only the visible ones are added, so a
        // provider hidden by showValidaApi gets no help step, and with neither visible the
        // sequence has no items.
        if (isAdded() && binding.btnGoogle.isAttachedToWindow() && binding.fb.isAttachedToWindow()) {
            ShowcaseConfig config = new ShowcaseConfig();
            config.setDelay(500);
            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
            sequence.setConfig(config);
            if (binding.btnGoogle.getVisibility() == View.VISIBLE)
                sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                        .setTarget(binding.btnGoogle)
                        .setTitleText(R.string.ayuda_iniciar_correo_gmail)
                        .setContentText(R.string.ayuda_cont_gmail)
                        .withRectangleShape()
                        .setDismissOnTouch(true)
                        .build()
                );
            if (binding.fb.getVisibility() == View.VISIBLE)
                sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                        .setTarget(binding.fb)
                        .setTitleText(R.string.ayuda_iniciar_correo_face)
                        .setContentText(R.string.ayuda_cont_face)
                        .withRectangleShape()
                        .setDismissOnTouch(true)
                        .build()
                );

            sequence.start();

        }
    }
    @Override
    public void onClick(View v) {
        // Controls are told apart by view id; an id with no branch here does nothing.
        int id = v.getId();
        if (id == R.id.btnEntrar) {
            this.validaDatos();
        } else if (id == R.id.btnAfiliar) {
            Intent i;
            // Membership type from the session picks the screen: "linea" opens InfoComboDigital,
            // any other non-empty type opens AfiliacionCodigo, and an empty type opens
            // AfiliacionBeneficios.
            if(!session.getTipoAfiliacion().isEmpty()){
                if(Objects.equals(session.getTipoAfiliacion(), "linea"))
                    i = new Intent(activity, InfoComboDigital.class);
                else
                    i = new Intent(activity, AfiliacionCodigo.class);
            }else
                i = new Intent(activity, AfiliacionBeneficios.class);

            // The same screens serve reactivation; false marks this as a new membership.
            i.putExtra(Keys.KEY_REACTIVACION.getKey(),false);
            activity.startActivity(i);
        } else if (id == R.id.btnReactivar) {
            // Reactivation goes on only when Util.hasWhatsApp finds WhatsApp; otherwise an error
            // dialog with the AFILIACION_ERROR_NO_WHATS step is shown.
            if(Util.hasWhatsApp(activity)){
                Intent i;
                // A stored membership id skips to the code screen; without one the member starts
                // at AfiliacionRegistro.
                if(!session.getIdAfiliacion().isEmpty())
                    i = new Intent(activity, AfiliacionCodigo.class);
                else
                    i = new Intent(activity, AfiliacionRegistro.class);

                i.putExtra(Keys.KEY_REACTIVACION.getKey(),true);
                activity.startActivity(i);
            }
            else{
                Map<String, Object> bundle2 = new HashMap<>();
                bundle2.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                bundle2.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error_no_whats));
                bundle2.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.AFILIACION_ERROR_NO_WHATS);
                Mensaje.showInformacion(activity, this, bundle2);
            }
        } else if (id == R.id.tvOlvidado) {
            Mensaje.muestraDialogoRecuperaPassword(activity,this);
        } else if (id == R.id.tvSocio) {
            muestraAyudaSocio();
        } else if (id == R.id.tvNoSocio) {
            muestraAyudaAfiliar();
        } else if (id == R.id.fb) {
            // Logging out of Facebook first ends any current session, so the read-permission
            // request below starts a fresh login whose result reaches onSuccess.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, Collections.singletonList("email"));
        } else if (id == R.id.tvPolitica) {
            // Opens the privacy page in the browser, built from a fixed server base and a path
            // from string resources.
            Util.openURL(activity,"https://app.example:8443/AppWS/"+getString(R.string.url_privacidad));
        } else if (id == R.id.btnGoogle) {
            loginGoogle();
        } else if (id == R.id.btnRegistrar) {
            Intent intent = new Intent(activity, Registro.class);
            // CLEAR_TOP reuses an existing Registro in the task and closes the activities above
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
    @Override
    public void onSuccess(LoginResult loginResult) {
        // A successful Facebook login does not log in directly; the email is fetched from the
        // Graph API first.
        requestData(loginResult.getAccessToken());
    }
    /**
     * A cancelled Facebook login changes nothing on screen.
     */
    @Override
    public void onCancel() {}
    @Override
    public void onError(FacebookException error) {
        updateProgress(true);
        Map<String, Object> bundle = new HashMap<>();
        bundle.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
        bundle.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error));
        bundle.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
        Mensaje.showInformacion(activity, this, bundle);
    }
    /**
     * Builds a Graph "me" request limited to the email field and runs it in the background; the
     * callback passes the email to intentaLogin.
     */
    private void requestData(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                (object, response) -> {
                    // A null object means no data came back; then nothing happens and no message
                    // is shown.
                    if (object != null) {
                        try {
                            // A missing email field throws JSONException, which is only printed,
                            // so the login stops without a message.
                            intentaLogin(object.getString(Keys.KEY_EMAIL.getKey()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString(Keys.KEY_FIELDS.getKey(), Keys.KEY_EMAIL.getKey());
        request.setParameters(parameters);
        request.executeAsync();
    }
    /**
     * done=true is the idle state (Google button enabled, progress bar gone, main layout shown);
     * done=false is the busy state, with the button disabled and the layout hidden behind the
     * progress bar.
     */
    @Override
    public void updateProgress(boolean done) {
        binding.btnGoogle.setEnabled(done);
        binding.progressBar.setVisibility(done ? View.GONE : View.VISIBLE);
        binding.layout_2.setVisibility(done ? View.VISIBLE : View.GONE);
    }
    @Override
    public void muestraError(String message) {
        if(isAdded())
            Mensaje.muestraMensajeCorto(activity,message);
    }
    @Override
    public void muestraErrorServer(String message) {
        if(isAdded()) {
            // A server failure shows a dialog offering a call to the support number, followed by
            // the message as a short toast.
            Mensaje.showLlamar(activity,R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(activity, message);
        }
    }

    /**
     * Answer to presenter.validaCorreo: a non-empty member id continues to the block check, an
     * empty id offers account registration, and null shows a generic error.
     */
    @Override
    public void validaCorreo(SocioDTO socio) {
        if (socio != null) {
            if (!socio.getIdSocio().isEmpty())
                validaBloqueo(socio);
            else
                vincularCuenta();
        } else
            Mensaje.muestraMensajeCorto(activity, getString(R.string.mensaje_error));
    }
    /**
     * Answer to password login; the keyboard is hidden first so the field errors and dialogs can
     * be seen.
     */
    @Override
    public void validaSocio(SocioDTO socio) {
        if (socio != null) {
            Util.hideInputMethod(activity, activity.getCurrentFocus());
            // The "SIN_REGISTRO" email marks a member with no registered account: the social login
            // help is shown and the password field gets the registration error.
            if (socio.getCorreo().equals("SIN_REGISTRO")) {
                muestraAyudaSocio();
                binding.inputPassword.setError(getString(R.string.error_registro));
            } else {
                // An empty member id means the number and password did not match, shown as an
                // access error on the password field.
                if (!socio.getIdSocio().isEmpty())
                    validaBloqueo(socio);
                else
                    binding.inputPassword.setError(getString(R.string.error_acceso));
            }
        } else
            Mensaje.muestraMensajeCorto(activity, getString(R.string.mensaje_error));
    }
    /**
     * Result of password recovery: success dismisses the recovery dialog and shows a confirmation,
     * failure leaves it open beside an error, and a null result or detached fragment gives the
     * generic error.
     */
    @Override
    public void muestraRecupera(ErrorDTO error, AlertDialog dlg) {
        if (isAdded() && error != null) {
            if (error.isExito()) {
                dlg.dismiss();
                Map<String, Object> bundle = new HashMap<>();
                bundle.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_exito));
                bundle.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_exito_recupera_password));
                bundle.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                bundle.put(Keys.KEY_DRAWABLE.getKey(), R.drawable.ic_check_grey_bar);
                Mensaje.showInformacion(activity, null, bundle);
            } else {
                Map<String, Object> bundle = new HashMap<>();
                bundle.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                bundle.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.error_datos_recuperacion));
                bundle.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                Mensaje.showInformacion(activity, null, bundle);
            }
        } else {
            Map<String, Object> bundle = new HashMap<>();
            bundle.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
            bundle.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error));
            bundle.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
            Mensaje.showInformacion(activity, null, bundle);
        }
    }
    @Override
    public void showValidaApi(List<Api> apis) {
        // Only the providers in the list are made visible; each found earlier login relabels its
        // button and starts a login right away.
        for (Api api : apis) {
            switch (api) {
                case Facebook:
                    binding.fb.setVisibility(View.VISIBLE);
                    // A current Facebook profile means an earlier login; since no email is fetched
                    // here, the one saved in the session by intentaLogin is used.
                    if (Profile.getCurrentProfile() != null) {
                        binding.fb.setText(getString(R.string.btn_salir));
                        intentaLogin(session.getEmail());
                    }
                    break;
                case GoogleSignInClient:
                    binding.btnGoogle.setVisibility(View.VISIBLE);
                    // The last signed-in Google account on the device, if any, gives the email
                    // directly with no new sign-in.
                    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
                    if (account != null) {
                        setButtonText(binding.btnGoogle, getString(R.string.btn_salir));
                        intentaLogin(account.getEmail());
                    }
                    break;
            }
        }
        // The first-run walkthrough comes after the buttons are made visible so it can target
        // them.
        firstRun();
    }
    private void setupRedes() {
        // Default sign-in with requestEmail, since the account email is what intentaLogin needs.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        // Tied to the view lifecycle, so updates stop when the view is destroyed; every change
        // back to connected re-runs validaApi, and with it any auto-login in showValidaApi.
        connectivityHelper.observe(getViewLifecycleOwner(), isConnected -> {
            this.isConnected = isConnected;
            if(isConnected)
                validaApi();
        });
    }
    private void loginGoogle() {
        try {
            if(isConnected){
                // The screen stays busy until the launcher callback or handleSignInGoogleResult
                // restores it.
                updateProgress(false);
                Intent in = mGoogleSignInClient.getSignInIntent();
                result.launch(in);
            } else{
                if(isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void handleSignInGoogleResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed; its status code is logged below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // A null account ends here with no login and no message.
            if(account!=null)
                intentaLogin(account.getEmail());
        } catch (ApiException e) {
            Log.e(TAG, "signInResult:failed code=" + e.getStatusCode());
            // Both failure cases restore the screen left busy by loginGoogle and show the same
            // generic error dialog.
            updateProgress(true);
            Map<String, Object> bundle = new HashMap<>();
            bundle.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
            bundle.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error));
            bundle.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
            Mensaje.showInformacion(activity, null, bundle);
        }
        catch (NullPointerException e) {
            // A NullPointerException from reading the sign-in result gets the same handling as a
            // failed sign-in.
            Log.e(TAG, "handleSignInResult: "+e.getLocalizedMessage());
            updateProgress(true);
            Map<String, Object> bundle = new HashMap<>();
            bundle.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
            bundle.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error));
            bundle.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
            Mensaje.showInformacion(activity, null, bundle);
        }
    }
    /**
     * Changes the label and style of every TextView child of the Google SignInButton; other child
     * views are left as they are.
     */
    private void setButtonText(SignInButton signInButton, String buttonText) {
        // Set text and style on the TextViews inside the SignInButton
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);

            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setText(buttonText);
                tv.setTextColor(activity.getResources().getColor(R.color.gris_oscuro_valrerio));
                // setTextSize with one argument takes scaled pixels, so 16 here is 16sp.
                tv.setTextSize(16);
                tv.setTypeface(ResourcesCompat.getFont(activity, R.font.roboto_regular));
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook login results come back through this method and reach onSuccess, onCancel or
        // onError only through the callback manager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void comunicate() {
        // Called back from Mensaje dialogs that take this fragment as listener; it starts a call
        // to the support number.
        Util.llamarContacto(this,getString(R.string.tel_tlmkt_string));
    }
}
