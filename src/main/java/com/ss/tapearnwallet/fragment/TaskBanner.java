/*
 * Supplies the Task tab, the one shown at start, by inflating fragment_task_banner, and holds the
 * invitation text that the drawer's share item puts before the store link.
 */
package com.ss.tapearnwallet.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.tapearnwallet.R;

public class TaskBanner extends Fragment {
    /** The invitation that Share sends, followed by the app link. */
    public static String SendMessageFriedn = "Earn points with me on Tap Earn Wallet: ";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_banner, container, false);
    }
}
