package com.zalviria.modulepunchcard.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.modulepunchcard.R;
import com.zalviria.modulepunchcard.config.ConfigManager;
import com.zalviria.modulepunchcard.network.PunchcardNetworkManager;
import com.zalviria.modulepunchcard.util.ConnectHandler;
import com.zalviria.modulepunchcard.util.ConnectListener;
import com.zalviria.modulepunchcard.util.DialogNotificationListener;
import com.zalviria.modulepunchcard.util.Util;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.models.LoginResponse;
import com.zalviria.networklib.models.PunchcardLocationsResponse;
import com.zalviria.networklib.models.PunchcardSettingsResponse;
import com.zalviria.networklib.util.DebugUtil;
import com.zalviria.networklib.util.NetworkUtil;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginView extends LinearLayout implements View.OnClickListener {

	EditText usernameEditText, passwordEditText;

	ProgressDialog loadingDialog;

	/**
	 * Gets the two parsed responses on success, or a bare failure notice; while it is null,
	 * results are silently dropped.
	 */
	public LoginViewListener listener;
	
	PunchcardSettingsResponse punchcardSettingsResponse;
	
	PunchcardLocationsResponse punchcardLocationsResponse;
	
	String username, password;
	
	TextView versionNumberText;
	
	/**
	 * Slot 0 marks the settings fetch as done and slot 1 the locations fetch; both must be true
	 * before loginSuccess runs.
	 */
	boolean flagArray[] = {false, false};
	
	public LoginView(Context context) {
		super(context);
	}

	public LoginView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public LoginView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Must run after the child views exist and before any click, because every lookup uses
	 * findViewById on this view; otherwise the fields stay null and onClick would throw.
	 */
	public void setupView() {
		// Setup EditText
		usernameEditText = (EditText) findViewById(R.id.usernameEditText);
		passwordEditText = (EditText) findViewById(R.id.passwordEditText);

		String savedUsername = ConfigManager.getSavedUsername(getContext());

		String savedPassword = ConfigManager.getSavedPassword(getContext());

		// A saved value prefills its field only when present; null leaves the field as laid out.
		if (savedUsername != null)
			usernameEditText.setText(savedUsername);

		if (savedPassword != null)
			passwordEditText.setText(savedPassword);
		
		// Setup copy right text
		TextView copyRightTxt = (TextView) findViewById(R.id.textView2);
		
		String copyRightTxtString = getContext().getResources().getString(R.string.modulepunchcard_copy_right);
		
		// Only exact "2016" substrings in the resource text are swapped for the current year; any
		// other year in the string is left unchanged.
		copyRightTxtString = copyRightTxtString.replace("2016", NetworkUtil.getCurrentYear());
		
		copyRightTxt.setText(copyRightTxtString);

		
		versionNumberText = (TextView) findViewById(R.id.versionNumber);
		
		PackageInfo pInfo;
		try 
		{
			// Shows the app's own versionName with a "v" prefix, such as "v1.2"; if the lookup
			// fails, the version text keeps its layout default.
			pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
		    String version = pInfo.versionName;
		    
		    versionNumberText.setText("v" + version);
		    
		} catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		
		

		View view = findViewById(R.id.loginButton);
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		if (v.getId() == R.id.loginButton) 
		{
			username = usernameEditText.getEditableText().toString();
			password = passwordEditText.getEditableText().toString();
	
			login();
		}

	}

	public void login() 
	{

		// Loading dialog
		loadingDialog = new ProgressDialog(getContext());
		loadingDialog.setTitle("");
		// Not cancelable, so the user cannot dismiss it while the update check and requests are in
		// flight.
		loadingDialog.setCancelable(false);
		loadingDialog.setMessage(getResources().getString(R.string.modulepunchcard_please_wait));
		loadingDialog.show();

		// the server is the app's server setting
		PunchcardNetworkManager.manager(getContext());
		PunchcardNetworkManager.resetManager(getContext());
		ConnectHandler handler = new ConnectHandler(getContext(), new ConnectListener() {
			
			// The update callback always dismisses the dialog first, and loginAction shows it
			// again. If a newer app exists, Download opens the link and does not continue the
			// login, while Later continues it.
			@Override
			public void onUpdateAvailable(boolean isNewAppAvailable, final String applink) 
			{
				
				// Close loading dialog
				if(LoginView.this.loadingDialog != null)LoginView.this.loadingDialog.dismiss();
				
				if(isNewAppAvailable)
				{
					DialogNotificationListener listener = new DialogNotificationListener() {
						
						@Override
						public void onOk() {
							
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(applink));
							getContext().startActivity(intent);							
						}

						@Override
						public void onCancel() {
							loginAction();
						}
					};
					
					Util.showDialog(getContext(), "", getContext().getResources().getString(R.string.modulepunchcard_new_app), 
							getContext().getResources().getString(R.string.modulepunchcard_download), 
							getContext().getResources().getString(R.string.modulepunchcard_later), 
							listener, true);
				}
				else
				{
					loginAction();	
				}
				
				

			}
		});
		
		handler.checkLatestApp();


	}
	
	public void loginAction()
	{
		// Reshows the dialog that the update callback dismissed. It relies on login() having
		// created the dialog, because the next statement dereferences it unconditionally.
		if (loadingDialog != null && !loadingDialog.isShowing())
			loadingDialog.show();
		
		
		loadingDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Re-reads the fields here, so edits made while the update dialog was open are used.
		username = usernameEditText.getEditableText().toString();

		
		password = passwordEditText.getEditableText().toString();
		
		
		// Development - offline mode
		
		if(username.equals("tester@demo.example") && password.equals("OFFLINE_TEST_PASSWORD"))
		{
			// The flag lives on the shared config instance and this class never clears it, so
			// later logins in the same process also stay offline.
			ConfigManager.sharedInstance().isOfflineMode = true;
		
			reloadContent();
			return;
		}

		// Both outcomes go through the static helpers, which forward to this instance. An error
		// ends in loginFailed.
		PunchcardNetworkManager.manager(getContext()).login(username, password, null)
		.subscribe(response -> handleLoginResponse(this, response), error -> handleLoginError(this, error));
	}

	public void loginFailed(Object object) {

		if (loadingDialog != null)
			loadingDialog.dismiss();
		
		if(listener != null)listener.onLoginFailed();

		String message = getResources().getString(R.string.modulepunchcard_failed_to_login);

		try {
			Util.showDialog(getContext(), "", message, getResources().getString(R.string.modulepunchcard_ok), null, null, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loginSuccess() {

		if (listener != null)
			listener.onLoginSuccess(punchcardSettingsResponse, punchcardLocationsResponse);
		
	}

	public static void handleLoginResponse(LoginView loginView, LoginResponse response) {
		loginView.verifyLoginSuccess(response);
	}

	private void verifyLoginSuccess(LoginResponse response) {
		if (loadingDialog != null)
			loadingDialog.dismiss();

		// Only a status of "true", in any letter case, counts as success. A null response or any
		// other status dismisses the dialog and shows the server message if there is one, without
		// calling listener.onLoginFailed.
		if (response != null
				&& response.getStatus().equalsIgnoreCase("true")) {

			// The username is saved before reloadContent, because the settings callback reads the
			// saved username back to key the stored config.
			ConfigManager.saveUsername(getContext(), username);
			ConfigManager.savePassword(getContext(), password);
			
			PunchcardNetworkManager.manager(getContext()).setAccount(username);

			PunchcardNetworkManager.manager(getContext()).setLoginToken(
					response.getToken());
			
			// The same token and account go to both network clients, so later calls through either
			// one are authenticated.
			WebService.sharedInstance(getContext()).setAppID("punchapp");
			
			WebService.sharedInstance(getContext()).setDeviceNo(NetworkUtil.deviceNo(getContext()));
			
			WebService.sharedInstance(getContext()).setLoginAccount(username);
			
			WebService.sharedInstance(getContext()).setTokenString(response.getToken());
			
			reloadContent();

		} else {
			if (response != null && response.getMessage() != null)
				Util.showDialog(getContext(), "", response.getMessage(), getResources().getString(R.string.ok), null, null, true);

		}
	}

	public static void handleLoginError(LoginView loginView, Throwable object) {
		loginView.logLoginError(object);
	}

	private void logLoginError(Throwable object) {
		DebugUtil.printLogInfo(object.toString());
		loginFailed(object);
	}
	
	public void reloadContent()
	{
		if(ConfigManager.sharedInstance().isOfflineMode)
		{
			
			try {
				JSONObject jsonObject = new JSONObject(Util.loadTextFromAsset(getContext(), "settings_response.txt"));

				// A parse error here is only printed. Both flags are still set below, so success
				// is reported even if a response stayed null.
				punchcardSettingsResponse = PunchcardSettingsResponse.punchcardSettingsResponseFromJsonObject(jsonObject, "https://app.punchcard.example/im");
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
			
			try {
				JSONArray array = new JSONArray(Util.loadTextFromAsset(getContext(), "location_response.txt"));

				punchcardLocationsResponse = PunchcardLocationsResponse.punchcardLocationsResponseFromJsonObject(array);
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
			
			// Setting both flags first lets the single callbackFinished(0) call complete the
			// login.
			flagArray[0] = true;
			flagArray[1] = true;
			callbackFinished(0);	
		}
		else
		{
			
			// Clears the flags left by an earlier attempt, so one finished fetch cannot trigger
			// success on its own.
			flagArray[0] = false;
			flagArray[1] = false;
			
			PunchcardNetworkManager.manager(getContext()).getSettings().enqueue(new Callback<ResponseBody>() {
				
				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					
					// A settings failure fails the whole login. A locations failure, by contrast,
					// still marks slot 1 as done.
					loginFailed(t);
				}

				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) 
				{
					try {
						String baserUrl = PunchcardNetworkManager.manager(getContext()).getBaseUrl();
						
						// A missing body, such as on an error status, throws here and is caught
						// below, which ends in loginFailed.
						String x = response.body().string();

						JSONObject json = new JSONObject(x);

						LoginView.this.punchcardSettingsResponse = PunchcardSettingsResponse.punchcardSettingsResponseFromJsonObject(json, baserUrl);

						ConfigManager.savePunchCardConfigResponse(LoginView.this.getContext(), ConfigManager.getSavedUsername(getContext()),  LoginView.this.punchcardSettingsResponse);
					
						
						callbackFinished(0);
					} catch (Exception e) {

						loginFailed(e);
					}
					
				}
			});			
			
			PunchcardNetworkManager.manager(getContext()).getLocations().enqueue(new Callback<ResponseBody>() {
				
				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
				
					// A network failure for locations still counts as finished, so the login can
					// complete with the previous location response.
					callbackFinished(1);
				}

				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) 
				{
					try {
						String x = response.body().string();
						
						JSONArray jsonArray = new JSONArray(x);

						LoginView.this.punchcardLocationsResponse = PunchcardLocationsResponse.punchcardLocationsResponseFromJsonObject(jsonArray);

						
						// With zero locations, slot 1 is never set, so this attempt never reaches
						// loginSuccess; the user only sees the no-project dialog.
						if (LoginView.this.punchcardLocationsResponse.location.size() == 0)
						{
							if (loadingDialog != null)
								loadingDialog.dismiss();
							
							Util.showDialog(getContext(), "", getResources().getString(R.string.modulepunchcard_noproject), getResources().getString(R.string.modulepunchcard_close), null, null, true);
						}
						else
						{
							callbackFinished(1);
						}
					} catch (Exception e) {

						callbackFinished(1);

					}
					
				}
			});
		}
		
	}
	
	/**
	 * Retrofit on Android delivers callbacks on the main thread, so the flags need no locking. For
	 * example, if settings finishes first the array becomes [true, false] and nothing happens;
	 * when locations follows, it becomes [true, true], the dialog closes and success is reported.
	 */
	public void callbackFinished(int flag)
	{
		flagArray[flag] = true;
		
		if(flagArray[0] && flagArray[1])
		{
			if (loadingDialog != null)
				loadingDialog.dismiss();
			
			loginSuccess();
		}
	}

}
