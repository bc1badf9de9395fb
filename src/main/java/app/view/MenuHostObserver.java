/*
 * A lifecycle observer that adds a menu provider to the host's list when the owner reaches
 * minState and removes it on the matching downward event, running the host's runnable after each
 * change. On ON_DESTROY it passes the provider to the host instead.
 */
package app.view;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostObserver implements LifecycleEventObserver {
	/**
	 * The menu host where lifecycle callbacks supply menu items.
	 */
	public final MenuHostHelper menuHost;

	/**
	 * Minimum State to dispatch events
	 */
	public final Lifecycle.State minState;

	/**
	 * The menu provider emitting menu items.
	 */
	public final MenuProvider menuProvider;

	public MenuHostObserver(
		MenuHostHelper menuHost,
		Lifecycle.State minState,
		MenuProvider menuProvider
	) {
		this.menuHost = menuHost;
		this.minState = minState;
		this.menuProvider = menuProvider;
	}

	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		MenuHostHelper host = menuHost;
		host.getClass();
		Lifecycle.State state = minState;
		// upTo gives the event that enters the state. For STARTED it is ON_START, and for RESUMED
		// it is ON_RESUME.
		Lifecycle.Event event1 = Lifecycle.Event.upTo(state);
		Runnable runnable = host.a;
		CopyOnWriteArrayList<MenuProvider> menuProviders = host.b;
		MenuProvider provider = menuProvider;

		if (event == event1) {
			menuProviders.add(provider);
			runnable.run();
		} else if (event == Lifecycle.Event.ON_DESTROY) {
			host.c(provider);
		} else if (event == Lifecycle.Event.downFrom(state)) {
			menuProviders.remove(provider);
			runnable.run();
		}
	}
}
