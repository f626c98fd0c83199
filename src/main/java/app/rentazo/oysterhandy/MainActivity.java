/*
 * Launches the app through Capacitor's BridgeActivity, inheriting all its behavior unchanged.
 */
package app.rentazo.oysterhandy;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
