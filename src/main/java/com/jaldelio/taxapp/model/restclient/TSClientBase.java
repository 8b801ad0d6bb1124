/*
 * Builds the Retrofit rest adapter behind TSClient and turns failed requests into
 * JaldeLioExceptions plus EventBus events. Each getJaldeLioService call creates a new OkHttp
 * client, TLS context and adapter, reading the current authorization header from AuthManager so a
 * new login applies to the next call. Every request gets the API key and Accept headers, and
 * Authorization when one is stored. On failure Retrofit calls TSClientErrorHandler. Depending on
 * the two public flags, it posts a LogoutEvent, lets displayJaldeLioException post a no-network or
 * alert event, or posts nothing.
 */
package com.jaldelio.taxapp.model.restclient;

import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.event.NoNetworkConnectionEvent;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.model.ApplicationState;
import com.jaldelio.taxapp.model.AuthManager;
import com.jaldelio.taxapp.ui.LogoutEvent;
import com.jaldelio.taxapp.util.GsonHelper;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * Base Class for TSClient. This class gets extended by the TSClient
 */
public abstract class TSClientBase {
    private static final String TAG = "TSClientBase";

    protected static final String API_TEST_URL = "https://test-server.example/webapi";
    
    protected static final String API_URL = "https://api.example/2014/api/v1";


    public static final String API_KEY_HEADER_NAME = "X-TSApiKey";
    private static final String API_KEY = "YOUR_API_KEY";
    public static final String HEADER_ACCEPT = "Accept";
    public static final String APPLICATION_JSON = "application/json";
    public static final String IMAGE_JPEG = "image/jpeg";
    private static final String HEADER_AUTHORIZATION = "Authorization";

    public static final String CONTENT_TYPE = "Content-Type";


    private ApplicationState mApplicationState;
    private AuthManager mAuthManager;
    private EventBus mEventBus;

    /**
     * When true, the error handler posts no events and only wraps the error, leaving all messaging
     * to the caller.
     */
    public boolean mCustomErrorMessages;
    /**
     * Read only when mCustomErrorMessages is false; when true, a 401 shows an alert instead of
     * posting LogoutEvent.
     */
    public boolean showMessagesOnFailedLogin;


    public TSClientBase() {

    }

    public TSClientBase(ApplicationState applicationState, AuthManager authManager) {
        mApplicationState = applicationState;
        mAuthManager = authManager;
        mEventBus = EventBus.getDefault();
    }

    /**
     * Static, so any EventBus can be passed. Returns a new exception wrapping retrofitError after
     * logging it and posting exactly one event, either no-network or alert.
     */
    public static JaldeLioException displayJaldeLioException(EventBus eventBus, RetrofitError retrofitError) {

        JaldeLioException jaldeLioException = new JaldeLioException(retrofitError);
        Log.e(TAG, "A JaldeLioException Occured", jaldeLioException);

        if (jaldeLioException.getStatus() == -1) {
            // there was a network connection issue.
            eventBus.post(new NoNetworkConnectionEvent());
        } else {

            // Kept when getJsonError returns null; otherwise replaced below by the server's
            // mUserMessage.
            String message = "An unknown exception occured";

            ShowAlertDialogEvent showAlertDialogEvent = new ShowAlertDialogEvent(R.string.alert, message);

            JaldeLioJsonError jaldeLioJsonError = jaldeLioException.getJsonError();

            if (jaldeLioJsonError != null) {
                showAlertDialogEvent.mMessage = jaldeLioJsonError.mUserMessage;
                showAlertDialogEvent.mJaldeLioJsonError = jaldeLioJsonError;
                System.out.println(jaldeLioJsonError);
            }

            eventBus.post(showAlertDialogEvent);
        }

        return jaldeLioException;
    }

    public JaldeLioServiceInterface getJaldeLioService() {
        return getRestAdapter(APPLICATION_JSON, false).create(JaldeLioServiceInterface.class);
    }

    public JaldeLioServiceInterface getJaldeLioService(String headerAccept) {
        return getRestAdapter(headerAccept, false).create(JaldeLioServiceInterface.class);
    }

    public JaldeLioServiceInterface getTestJaldeLioService() {
        return getRestAdapter(APPLICATION_JSON, true).create(JaldeLioServiceInterface.class);
    }

    public TSClientErrorHandler getErrorHandler() {
        return new TSClientErrorHandler();
    }


    class TSClientErrorHandler implements ErrorHandler {
        @Override
        public Throwable handleError(RetrofitError retrofitError) {
            JaldeLioException jaldeLioException = new JaldeLioException(retrofitError);

            // With custom messages on, the error is wrapped and returned with no event, whatever
            // its status.
            if (!mCustomErrorMessages) {
                // Example: a 401 with showMessagesOnFailedLogin false posts LogoutEvent and no
                // alert; a 401 with it true, a 500 or a network failure goes to
                // displayJaldeLioException.
                if (jaldeLioException.getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED && !showMessagesOnFailedLogin) {
                    mEventBus.post(new LogoutEvent());
                } else {
                    // Replaces the wrapper with the one displayJaldeLioException built; both wrap
                    // the same retrofitError.
                    jaldeLioException = displayJaldeLioException(mEventBus, retrofitError);
                }
            }


            // Retrofit throws this from blocking calls, which is why they declare
            // JaldeLioException.
            return jaldeLioException;
        }
    }

    /**
     * Builds everything anew on each call, so no client, TLS context or adapter is shared between
     * services; test selects the test server.
     */
    public RestAdapter getRestAdapter(final String headerAccept, boolean test) {
        OkHttpClient httpClient = new OkHttpClient();

        SSLContext sslContext;

        try {
            sslContext = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make init use the platform
            // defaults.
            sslContext.init(null, null, null);
        } catch (GeneralSecurityException e) {
            throw new AssertionError();
        }

        httpClient.setSslSocketFactory(sslContext.getSocketFactory());
        OkClient client = new OkClient(httpClient);

        // Read once here, so a service keeps the header of the moment it was built even if the
        // login changes later.
        final String authorizationHeader = getAuthorizationHeader();

        RestAdapter.Builder builder = new RestAdapter.Builder();

        // The system property "taxapp.api.url" points the app at another server (e.g. the stand-in
        // server on this machine); without it the compiled-in URL is used.
        builder.setServer(test ? API_TEST_URL : System.getProperty("taxapp.api.url", API_URL))
                .setConverter(new GsonConverter(new GsonHelper().getGson()))
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setErrorHandler(getErrorHandler())
                .setClient(client)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader(API_KEY_HEADER_NAME, API_KEY);
                        // Uses the headerAccept passed in, so startOcr's multipart value replaces
                        // application/json only for its own adapter.
                        request.addHeader(HEADER_ACCEPT, headerAccept);

                        if (authorizationHeader != null) {
                            request.addHeader(HEADER_AUTHORIZATION, authorizationHeader);
                        }
                    }
                });

        RestAdapter restAdapter = builder.build();

        // secret header values are not written to the log
        Log.d(TAG, API_KEY_HEADER_NAME + ": <hidden>");
        Log.d(TAG, HEADER_ACCEPT + ": " + APPLICATION_JSON);
        Log.d(TAG, HEADER_AUTHORIZATION + ": " + (authorizationHeader == null ? null : "<hidden>"));

        return restAdapter;
    }

    public String getAuthorizationHeader() {
        // A null authorization response means no login, and the request then carries no
        // Authorization header.
        return mAuthManager.getAuthorizationResponse() == null ? null : mAuthManager.getAuthorizationResponse().getAuthorizationHeader();
    }

    @Override
    public String toString() {
        return "TSClientBase{" +
                "mTSApplicationState=" + mApplicationState +
                ", mAuthorizationResponse=" + (mAuthManager == null ? null : mAuthManager.getAuthorizationResponse()) +
                '}';
    }

    public AuthManager getAuthManager() {
        return mAuthManager;
    }
}
