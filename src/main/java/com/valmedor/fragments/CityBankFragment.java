/*
 * Fragment offering a password or an SMS OTP choice. Tapping either button sends the matching
 * string, "password" or "smsOtp", to the host WebViewActivity's handleBankCallback and then
 * removes this fragment in its own transaction.
 */
package com.valmedor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valmedor.activities.WebViewActivity;
import com.valmedor.misc.Communicator;
import com.valmedor.tarot.card.reading.numerology.R;

public class CityBankFragment extends Fragment implements View.OnClickListener {

	public Communicator communicator;
	public Button passwordButton, smsOtpButton;
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// communicator stays null until here, which comes after onCreateView sets the listeners.
		// The casts throw unless the host implements Communicator and is a WebViewActivity.
		communicator = (Communicator) getActivity();
		
	}
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.city_bank_layout, container, false);

		// click listeners
		passwordButton = (Button)view.findViewById(R.id.password);
		smsOtpButton = (Button)view.findViewById(R.id.smsOtp);
		passwordButton.setOnClickListener(this);
		smsOtpButton.setOnClickListener(this);
		return view;

	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.password:
			((WebViewActivity) communicator).handleBankCallback("password");
			FragmentManager fm = getActivity().getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.remove(this);
			ft.commit();
			break;
			
		case R.id.smsOtp:
			((WebViewActivity) communicator).handleBankCallback("smsOtp");
			// fm and ft are declared in the first case and reused here, because switch cases share
			// one scope.
			fm = getActivity().getSupportFragmentManager();
			ft = fm.beginTransaction();
			ft.remove(this);
			ft.commit();
			break;

		default:
			break;
		}
	}

}
