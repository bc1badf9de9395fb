/*
 * Fragment that shows the otp string and, when the approve button is tapped, passes it to the host
 * WebViewActivity's handleBankCallback and removes itself. onCreateView finds the views before
 * onActivityCreated writes otp into otpText, so otp must be set before then to be shown.
 */
package com.valmedor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valmedor.activities.WebViewActivity;
import com.valmedor.misc.Communicator;
import com.valmedor.tarot.card.reading.numerology.R;

public class ApproveOTPFragment extends Fragment implements View.OnClickListener {

	public TextView otpText;
	public Communicator communicator;
	public String otp = "";
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Throws ClassCastException unless the host activity implements Communicator. The click
		// handler further needs the host to be a WebViewActivity.
		communicator = (Communicator) getActivity();
		otpText.setText(otp);
	}
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.approve_otp_layout, container, false);

		otpText = (TextView)view.findViewById(R.id.otptext);
		Button approve = (Button)view.findViewById(R.id.approve);
		approve.setOnClickListener(this);
		return view;

	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.approve:
			((WebViewActivity) communicator).handleBankCallback(otp);
			FragmentManager fm = getActivity().getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.remove(this);
			ft.commit();
			break;

		default:
			break;
		}
	}

}
