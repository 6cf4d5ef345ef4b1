/*
 * Pre-connect ad screen: on creation it shows the CompositeHolder dialog and starts an
 * interstitial load for the main_after_connect placement with an ActionCallback coded 11. Its
 * close and connect controls go through PreConnectClickListener with codes 0 and 1. The static
 * instance refers to this fragment only between onResume and onPause, and leaving the screen
 * clears ServerConfig.adsVisible.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.text.InterstitialLoader;
import androidx.fragment.app.Fragment;

import com.farannvp.masterpro.org.R;

import app.config.ServerConfig;
import app.host.ActivityHost;
import app.widget.ActionCallback;
import app.widget.CompositeHolder;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class PreConnectFragment extends Fragment {

    public View rootView;
    /**
     * Not assigned within this class; the connect listener shows it only when it is non-null.
     */
    public InterstitialAd interstitialAd;
    public CompositeHolder adHelper;
    public ActivityHost host;

    /**
     * Null whenever the fragment is paused or its view destroyed, so anyone reading it must check
     * for null first.
     */
    public static PreConnectFragment instance;

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        ServerConfig.adsVisible = false;
        instance = null;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_pre_connect, container, false);

        adHelper = new CompositeHolder(requireActivity(), 18);
        host = (ActivityHost) requireActivity();

        ImageView closeButton = rootView.findViewById(R.id.fpc_iv_close);
        LinearLayout connectButton = rootView.findViewById(R.id.fpc_btn_click);

        closeButton.setOnClickListener(new PreConnectClickListener(this, 0));

        // The dialog is shown before the loader starts, so it is already up by the time the
        // loader's callback can run.
        adHelper.showDialog();
        new InterstitialLoader(
                requireContext(),
                requireActivity(),
                "main_after_connect",
                false,
                new ActionCallback(11, this)
        );

        connectButton.setOnClickListener(new PreConnectClickListener(this, 1));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServerConfig.adsVisible = false;
        instance = null;
    }
}
