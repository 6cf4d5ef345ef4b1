/*
 * Collects an email and a message, then posts them as JSON, with the stored UUID preference, to
 * the backend on a daemon thread, returning to the UI thread in onSent. A non-cancelable progress
 * dialog covers the screen from the post until the answer. On failure onSent closes it itself; on
 * success DispatchingWrapper.onResult finishes up. The send button uses ActionClickListener kind
 * 12 and the back icon kind 8.
 */
package app.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.farannvp.masterpro.org.R;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.actions.ActionClickListener;
import app.geo.CountryLookup;
import app.host.ActivityHost;
import app.internal.DispatchingWrapper;
import app.request.RequestResult;
import app.settings.Prefs;

/**
 * A form sent to the backend's "contact" address. A sent form ends in DispatchingWrapper's
 * onResult: progress closed, thank-you toast, back.
 */
public class ContactUsFragment extends Fragment {

    public View rootView;
    public ActivityHost hostActivity;
    public EditText emailView, messageView;
    public ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);
        hostActivity = (ActivityHost) requireActivity();
        emailView = rootView.findViewById(R.id.fcu_et_email);
        messageView = rootView.findViewById(R.id.fcu_et_message);
        rootView.findViewById(R.id.fcu_iv_back).setOnClickListener(new ActionClickListener(8, this));
        rootView.findViewById(R.id.fcu_btn_send).setOnClickListener(new ActionClickListener(12, this));
        return rootView;
    }

    /** Posts the form as JSON off the main thread; a form without a message is not sent. */
    public void send() {
        Activity activity = requireActivity();
        // Only the message is required; an empty email is sent as an empty string.
        String email = emailView.getText().toString().trim();
        String message = messageView.getText().toString().trim();
        if (message.isEmpty()) {
            Toast.makeText(activity, R.string.contact_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Not cancelable, so the screen stays blocked until the answer arrives in onSent.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.contact_sending));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Resolves to backend_url joined with "contact", with exactly one slash between them.
        String url = CountryLookup.backendUrl(activity, "contact");
        Thread thread = new Thread(() -> {
            RequestResult result = null;
            try {
                // device_id falls back to an empty string when no UUID was stored.
                JSONObject body = new JSONObject()
                        .put("email", email)
                        .put("message", message)
                        .put("device_id", Prefs.getString("UUID", ""));
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                // getResponseCode reads the status without throwing on 4xx or 5xx, so those
                // answers still reach onSent as a RequestResult with an empty body.
                int code = connection.getResponseCode();
                String answer = "";
                if (code >= 200 && code < 300) {
                    try (InputStream in = connection.getInputStream()) {
                        answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
                connection.disconnect();
                result = new RequestResult(code, answer);
            } catch (Exception ignored) {
            }
            // Any exception, from building the JSON to reading the body, leaves result null, and
            // onSent treats that as a failure.
            RequestResult answered = result;
            // The dialog and the toasts are touched only on the UI thread.
            activity.runOnUiThread(() -> onSent(activity, answered));
        }, "contact-send");
        thread.setDaemon(true);
        thread.start();
    }

    private void onSent(Activity activity, RequestResult result) {
        // Success needs both an answer and a 2xx status. For example, a 500 still produces a
        // RequestResult but takes the failure branch.
        if (result != null && result.isSuccessful()) {
            // The wrapper's type is read only by perform(); this role needs none.
            new DispatchingWrapper(0, this).onResult(result);
        } else {
            progressDialog.dismiss();
            Toast.makeText(activity, R.string.contact_failed, Toast.LENGTH_LONG).show();
        }
    }
}
