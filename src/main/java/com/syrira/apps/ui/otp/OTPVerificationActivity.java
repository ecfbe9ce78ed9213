/*
 * Runs the screen where a user types a six-digit code into six single-character boxes while a
 * countdown runs, asking the server for a fresh code when it runs out, up to a retry limit.
 * onCreate reads the intent extras into fields, binds the views and listeners, and starts
 * CountdownTask on a java.util.Timer unless it opens straight on the failed layout. Each tick
 * lowers remainingSeconds and posts the mm:ss text to the UI thread. At expiry the task calls
 * reSend, or shows the failed layout once retryCount reaches 4. requestOtp sends a
 * GenerateOTPRequest, updates retryCount and the links on success, and restarts the countdown in
 * onDone. retryCount, remainingSeconds, timer and editDialog are shared by all of these paths.
 */
package com.syrira.apps.ui.otp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.request.GenerateOTPRequest;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.remote.controller.OTPController;
import com.syrira.apps.widget.SingleNumberCharEditText;
import com.google.gson.JsonSyntaxException;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppUtils2;
import unnamed.ConnectionErrorDialog;
import unnamed.Digit1KeyListener;
import unnamed.Digit2KeyListener;
import unnamed.Digit3KeyListener;
import unnamed.Digit4KeyListener;
import unnamed.Digit5KeyListener;
import unnamed.Digit6KeyListener;
import unnamed.GsonHelper;
import unnamed.ChangeNumberClickListener;
import unnamed.OnCloseClickListener;
import unnamed.OnNavigationClickListener;
import unnamed.OnOkClickListener;
import unnamed.OnResendClickListener;
import unnamed.OnSignOutCompleteListener;
import unnamed.OtpCompleteListener;
import unnamed.OtpInput;
import unnamed.OtpVerificationCallback;
import unnamed.OtpVerificationClickListener;
import androidx.appcompat.app.AppCompatActivity;

public class OTPVerificationActivity extends AppCompatActivity {

	/**
	 * Completion hook passed by signOutGoogle and revokeGoogleAccess to their listener objects;
	 * onClickWrapperFailed uses it to close the screen once sign-out is done.
	 */
	public interface DoneCallback {

		public void onDone();

	}

	public static final String								TAG				= OTPVerificationActivity.class.getSimpleName();
	/**
	 * Static, so a value set from the keyDuration extra carries over to later instances of this
	 * activity in the same process.
	 */
	public static int										defaultDuration	= 45;
	/** Resend interval used when the server does not give one. */
	public static final int									DEFAULT_OTP_RESEND_SECONDS_INTERVAL = 45;
	/**
	 * Built without a Looper argument during activity construction, so it is bound to the main
	 * thread; CountdownTask posts its timer text through it.
	 */
	public Handler											handler			= new Handler();
	/**
	 * Seconds left in the current countdown; reset to defaultDuration when it expires and after
	 * each successful code request.
	 */
	public int												remainingSeconds	= defaultDuration;
	public String											email			= "";
	public String											name			= "";
	public String											password		= "";
	public int												subscribeNewsLetter = 0;
	/**
	 * Counts code sends, starting at 1; at 4 resending and changing the number stop, and
	 * updateRetryText shows 4 - retryCount, so 1 shows 3.
	 */
	public int												retryCount		= 1;
	/**
	 * Null whenever no countdown runs; cancelTimer and startCountdown keep it that way.
	 */
	public Timer											timer;
	public String											phoneNumber;
	public String											action;
	/**
	 * Passed unchanged into every GenerateOTPRequest.
	 */
	public long												time = 0;
	/**
	 * When true the screen opens on the failed layout and no countdown is started.
	 */
	public boolean											showFailedPage	= false;

	//views
	public FrameLayout										rootLayout;
	public Toolbar											toolbar;
	public FrameLayout										loadingLayout;
	public TextView											emailText;
	public TextView											messageText;
	public ImageView										closeIcon;
	public TextView											timerText;
	public TextView											retryText;
	public LinearLayout										inputLayout;
	public LinearLayout										failedLayout;
	public TextView											changeText;
	public TextView											resendText;
	public Button 											okButton;
	/**
	 * Set by onClickTextUbah; while it is visible, setLoading and showErrorDialog aim at it
	 * instead of this screen, and a successful request dismisses and clears it.
	 */
	public OtpInput 										editDialog;

	//input
	public SingleNumberCharEditText							digitInput1;
	public SingleNumberCharEditText							digitInput2;
	public SingleNumberCharEditText							digitInput3;
	public SingleNumberCharEditText							digitInput4;
	public SingleNumberCharEditText							digitInput5;
	public SingleNumberCharEditText							digitInput6;
	public ImageView										digitImage1;
	public ImageView										digitImage2;
	public ImageView										digitImage3;
	public ImageView										digitImage4;
	public ImageView										digitImage5;
	public ImageView										digitImage6;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// String extras replace the field only when non-null, so email, name and password keep ""
		// when an extra is absent or null.
		if ( getIntent() != null ) {

			if ( getIntent().hasExtra("keyPhoneNumber") ) {
				if ( getIntent().getStringExtra("keyPhoneNumber") != null ) {
					phoneNumber = getIntent().getStringExtra("keyPhoneNumber");
				}
			}
			if ( getIntent().hasExtra("keyAction") ) {
				if ( getIntent().getStringExtra("keyAction") != null ) {
					action = getIntent().getStringExtra("keyAction");
				}
			}
			if ( getIntent().hasExtra("keyEmail") ) {
				if ( getIntent().getStringExtra("keyEmail") != null ) {
					email = getIntent().getStringExtra("keyEmail");
				}
			}
			if ( getIntent().hasExtra("keyName") ) {
				if ( getIntent().getStringExtra("keyName") != null ) {
					name = getIntent().getStringExtra("keyName");
				}
			}
			if ( getIntent().hasExtra("keyPassword") ) {
				if ( getIntent().getStringExtra("keyPassword") != null ) {
					password = getIntent().getStringExtra("keyPassword");
				}
			}
			if ( getIntent().hasExtra("keySubscribeNewsLetter") ) {
				// -1 acts as a "not given" marker: an extra of -1 leaves subscribeNewsLetter at 0,
				// while 1 is stored as 1.
				if ( getIntent().getIntExtra("keySubscribeNewsLetter", -1) != -1 ) {
					subscribeNewsLetter = getIntent().getIntExtra("keySubscribeNewsLetter", 0);
				}
			}
			if ( getIntent().hasExtra("keyTime") ) {
				// Same -1 marker as above, keeping time at 0 when the extra holds -1.
				if ( getIntent().getLongExtra("keyTime", -1) != -1 ) {
					time = getIntent().getLongExtra("keyTime", 0);
				}
			}
			if ( getIntent().hasExtra("keyShowFailedPage")) {
				showFailedPage = getIntent().getBooleanExtra("keyShowFailedPage", false);
			}
			if ( getIntent().hasExtra("keyCounter")) {
				retryCount = getIntent().getIntExtra("keyCounter", 1);
			}
			// The duration also resets remainingSeconds; with 60, the first tick lowers it to 59
			// and shows 00:59.
			if ( getIntent().hasExtra("keyDuration")) {
				defaultDuration = getIntent().getIntExtra("keyDuration", defaultDuration);
				remainingSeconds = defaultDuration;
			}
		}

		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(R.layout.activity_otpverification);

		rootLayout = (FrameLayout) findViewById(R.id.rootLayout);
		toolbar = (Toolbar) findViewById(R.id.toolbar);

		digitInput1 = (SingleNumberCharEditText) findViewById(R.id.edDigit1);
		digitInput2 = (SingleNumberCharEditText) findViewById(R.id.edDigit2);
		digitInput3 = (SingleNumberCharEditText) findViewById(R.id.edDigit3);
		digitInput4 = (SingleNumberCharEditText) findViewById(R.id.edDigit4);
		digitInput5 = (SingleNumberCharEditText) findViewById(R.id.edDigit5);
		digitInput6 = (SingleNumberCharEditText) findViewById(R.id.edDigit6);
		digitImage1 = (ImageView) findViewById(R.id.ivDigit1);
		digitImage2 = (ImageView) findViewById(R.id.ivDigit2);
		digitImage3 = (ImageView) findViewById(R.id.ivDigit3);
		digitImage4 = (ImageView) findViewById(R.id.ivDigit4);
		digitImage5 = (ImageView) findViewById(R.id.ivDigit5);
		digitImage6 = (ImageView) findViewById(R.id.ivDigit6);
		emailText = (TextView) findViewById(R.id.tvEmail);
		timerText = (TextView) findViewById(R.id.tvTimer);
		messageText = (TextView) findViewById(R.id.tvMessage);
		closeIcon = (ImageView) findViewById(R.id.ivClose);
		retryText = (TextView) findViewById(R.id.tvRetryTimes);
		changeText = (TextView) findViewById(R.id.tvUbah);
		resendText = (TextView) findViewById(R.id.tvKirimUlang);
		inputLayout = (LinearLayout) findViewById(R.id.llInput);
		failedLayout = (LinearLayout) findViewById(R.id.llFailed);
		loadingLayout = (FrameLayout) findViewById(R.id.flLoading);
		okButton = (Button) findViewById(R.id.btnOKE);

		changeText.setOnClickListener(new ChangeNumberClickListener(this));
		inputLayout.setOnClickListener(new OtpVerificationClickListener(this));
		closeIcon.setOnClickListener(new OnCloseClickListener(this));
		resendText.setOnClickListener(new OnResendClickListener(this));
		okButton.setOnClickListener(new OnOkClickListener(this));

		String title = getResources().getString(R.string.title_input_otp_code_screen);
		toolbar.setTitle(title);
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
		toolbar.setNavigationOnClickListener(new OnNavigationClickListener(this));

		emailText.setText(email);

		// Needs retryText bound above, since it writes into it.
		updateRetryText();

		changeText.setPaintFlags(changeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		resendText.setPaintFlags(resendText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		digitInput1.setOnCustomKeyListener(new Digit1KeyListener(this));
		digitInput2.setOnCustomKeyListener(new Digit2KeyListener(this));
		digitInput3.setOnCustomKeyListener(new Digit3KeyListener(this));
		digitInput4.setOnCustomKeyListener(new Digit4KeyListener(this));
		digitInput5.setOnCustomKeyListener(new Digit5KeyListener(this));
		digitInput6.setOnCustomKeyListener(new Digit6KeyListener(this));

		digitInput1.setOnTouchListener(emptyDigitTouchListener);
		digitInput2.setOnTouchListener(emptyDigitTouchListener);
		digitInput3.setOnTouchListener(emptyDigitTouchListener);
		digitInput4.setOnTouchListener(emptyDigitTouchListener);
		digitInput5.setOnTouchListener(emptyDigitTouchListener);
		digitInput6.setOnTouchListener(emptyDigitTouchListener);

		// Focus starts on the first box so typing begins at digit one.
		digitInput1.requestFocus();

		// The failed state drops the toolbar back arrow so the screen is left only through the
		// failed layout's own action.
		if ( showFailedPage ) {
			toolbar.setNavigationIcon(null);
			toolbar.setNavigationOnClickListener(null);

			inputLayout.setVisibility(View.GONE);
			failedLayout.setVisibility(View.VISIBLE);
		} else {
			timer = new Timer();
			// First tick comes after one second, then one per second.
			timer.scheduleAtFixedRate(new CountdownTask(), 1000, 1000);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer thread so no tick touches views after destruction.
		cancelTimer();
	}

	/**
	 * Runs on the Timer's background thread, so every view change goes through runOnUiThread or
	 * the main-thread handler.
	 */
	public class CountdownTask extends TimerTask {

		@Override
		public void run() {

			// Pre-decrement means expiry fires one tick after 0 is shown: from 45 the ticks show
			// 44 down to 0, and the 46th tick goes to -1 and resets.
			if ( --remainingSeconds < 0 ) {
				remainingSeconds = defaultDuration;
				// Below the limit a new code is requested; the timer is cancelled here and
				// requestOtp's onDone starts a fresh one.
				if ( retryCount < 4 ) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							reSend(null);
						}
					});
					cancelTimer();
				} else {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							toolbar.setNavigationIcon(null);
							toolbar.setNavigationOnClickListener(null);

							inputLayout.setVisibility(View.GONE);
							failedLayout.setVisibility(View.VISIBLE);
						}
					});
					cancelTimer();
				}
			}

			// Still runs on the expiring tick, so after a reset the text shows the full duration
			// again.
			handler.post(new Runnable() {

				@Override
				public void run() {
					// Guards a tick that arrives before the view is bound.
					if ( timerText == null ) {
						return;
					}
					int minutes = remainingSeconds / 60;
					int seconds = remainingSeconds % 60;
					final StringBuilder sb = new StringBuilder();
					// Minutes are zero-padded to two digits, so 0 becomes "00"; seconds below 10
					// get "0" passed to AppUtils2.withPrefix.
					if ( minutes < 10 ) {
						sb.append("0");
					} else {
						sb.append("");
					}
					final String min = sb.append(minutes).toString();

					String sec;
					if ( seconds < 10 ) {
						sec = AppUtils2.withPrefix("0", seconds);
					} else {
						sec = AppUtils2.withPrefix("", seconds);
					}

					timerText.setText(min + ":" + sec);
				}
			});
		}
	}

	public final void updateRetryText() {
		// The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24, so
		// older devices use the one-argument form.
		if ( Build.VERSION.SDK_INT >= 24 ) {
			retryText.setText(Html.fromHtml(String.format(getString(R.string.message_time), 4 - retryCount), Html.FROM_HTML_MODE_COMPACT));
		} else {
			retryText.setText(Html.fromHtml(String.format(getString(R.string.message_time), 4 - retryCount)));
		}
	}

	public final void toggleKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Shows the keyboard for the focused box and leaves it open if it is already showing.
		View focused = getCurrentFocus();
		// Without a focused view there is nothing to attach the keyboard to, so nothing happens.
		if ( focused != null ) {
			imm.showSoftInput(focused, InputMethodManager.SHOW_FORCED);
		}
	}

	// Shows the loading indicator of the edit dialog when it is visible, otherwise the screen's own one
	public final void setLoading(boolean loading) {
		// Falls back to the screen's loading layout, skipping it while that view is not yet bound.
		if ( editDialog != null && editDialog.isVisible() ) {
			editDialog.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
		} else if ( loadingLayout != null ) {
			loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * A cancelled Timer cannot be scheduled again, so it is dropped and startCountdown builds a
	 * new one.
	 */
	public final void cancelTimer() {
		if ( timer != null ) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Replaces the timer field without cancelling it, so callers cancel first, as onDone does.
	 */
	public void startCountdown(int delay, int period) {
		timer = new Timer();
		timer.scheduleAtFixedRate(new CountdownTask(), delay, period);
	}

	/**
	 * On finger-up, moves focus to the first empty box and shows the keyboard, so entry always
	 * continues in order. With boxes 1 and 2 filled, tapping box 5 focuses box 3; with all six
	 * filled, box 6 gets focus. Consuming ACTION_UP keeps the touched box from taking focus
	 * itself, and other actions pass through.
	 */
	public View.OnTouchListener	emptyDigitTouchListener	= new View.OnTouchListener() {

														@Override
														public boolean onTouch(View v, MotionEvent event) {
															if ( event.getAction() == MotionEvent.ACTION_UP ) {
																if ( digitInput1.getText().toString().isEmpty() ) {
																	digitInput1.requestFocus();
																	toggleKeyboard();
																	return true;
																} else if ( digitInput2.getText().toString().isEmpty() ) {
																	digitInput2.requestFocus();
																	toggleKeyboard();
																	return true;
																} else if ( digitInput3.getText().toString().isEmpty() ) {
																	digitInput3.requestFocus();
																	toggleKeyboard();
																	return true;
																} else if ( digitInput4.getText().toString().isEmpty() ) {
																	digitInput4.requestFocus();
																	toggleKeyboard();
																	return true;
																} else if ( digitInput5.getText().toString().isEmpty() ) {
																	digitInput5.requestFocus();
																	toggleKeyboard();
																	return true;
																} else {
																	digitInput6.requestFocus();
																	toggleKeyboard();
																	return true;
																}
															}
															return false;
														}
													};

	/**
	 * Empties all six boxes, shows each digit image again and returns focus and the keyboard to
	 * the first box.
	 */
	public void onClickClear(View v) {
		digitInput1.setText("");
		digitInput2.setText("");
		digitInput3.setText("");
		digitInput4.setText("");
		digitInput5.setText("");
		digitInput6.setText("");
		digitImage1.setVisibility(View.VISIBLE);
		digitImage2.setVisibility(View.VISIBLE);
		digitImage3.setVisibility(View.VISIBLE);
		digitImage4.setVisibility(View.VISIBLE);
		digitImage5.setVisibility(View.VISIBLE);
		digitImage6.setVisibility(View.VISIBLE);
		digitInput1.requestFocus();
		toggleKeyboard();
	}

	public void onClickTextUbah(View v) {
		// Changing the number is refused once the retry limit is reached.
		if ( retryCount >= 4 ) {
			return;
		}
		// Kept in editDialog so loading, error and success handling reach the dialog while it is
		// showing.
		editDialog = OtpInput.newInstance(1, phoneNumber);
		editDialog.callback = new OtpVerificationCallback(this);
		editDialog.show(getFragmentManager(), "dialog");
	}

	public void onClickWrapperInput(View v) {
		toggleKeyboard();
	}

	/**
	 * Signs out of Google and then closes the screen with a result; if starting the sign-out
	 * throws, it still closes.
	 */
	public void onClickWrapperFailed(View v) {
		try {
			signOutGoogle(new DoneCallback() {

				@Override
				public void onDone() {
					finishWithResult();
				}
			});
		} catch ( Exception e ) {
			e.printStackTrace();
			finishWithResult();
		}
	}

	/**
	 * Returns RESULT_OK with keyIsFinish set to true to the activity that started this one.
	 */
	public void finishWithResult() {
		Intent intent = new Intent();
		intent.putExtra("keyIsFinish", true);
		setResult(RESULT_OK, intent);
		finish();
	}

	public void signOutGoogle(final DoneCallback callback) {
		Syrira.getInstance().getGoogleSignInClient().signOut().addOnCompleteListener(this, new OnSignOutCompleteListener(this, callback));
	}

	public void revokeGoogleAccess(final DoneCallback callback) {
		Syrira.getInstance().getGoogleSignInClient().revokeAccess().addOnCompleteListener(this, new OtpCompleteListener(this, callback));
	}

	public void reSend(View v) {
		if ( retryCount < 4 ) {
			// Passes resend as false, so a successful request raises retryCount by one.
			requestOtp(email, phoneNumber, time, 1, false);
		} else {
			Toast.makeText(this, "Pesan Habis", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows loading first; the callback handles the response, and onDone hides loading again and
	 * restarts the countdown. The resend flag, when true, keeps retryCount unchanged on success.
	 */
	public void requestOtp(final String email, final String phone, long time, int otpType, final boolean resend) {
		setLoading(true);
		GenerateOTPRequest request = new GenerateOTPRequest(
				email,
				phone,
				time,
				otpType);
		Syrira.getInstance().getOtpController().generateOTPCode(request, new OTPController.OTPGenerateCodeCallback() {
			@Override
			public void onNullResponse() {
				showErrorDialog(getString(R.string.warning_proses_belum_berhasil2));
			}

			@Override
			public void onGeneratedOTPCode(ErrorReturnBody result) {
				// Only code "00" counts as success; any other code changes nothing here beyond
				// what onDone does.
				if ( result.getCode().equalsIgnoreCase("00") ) {
					if ( editDialog != null && editDialog.isVisible() ) {
						try {
							editDialog.dismiss();
						} catch ( Exception e ) {
							e.printStackTrace();
						}
						editDialog = null;
					}
					// Adopts the number sent, so later resends use a number changed through the
					// dialog.
					phoneNumber = phone;
					emailText.setText(email);
					if ( !resend ) {
						retryCount = retryCount + 1;
					}
					updateRetryText();
					cancelTimer();
					remainingSeconds = defaultDuration;
					// Reaching 4 disables and greys both links, matching the checks in
					// onClickTextUbah and reSend.
					if ( retryCount >= 4 ) {
						changeText.setEnabled(false);
						resendText.setEnabled(false);
						changeText.setTextColor(getResources().getColor(R.color.color_disabled_link_for_otp_verification));
						changeText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_edit_grey), null, null, null);
						resendText.setTextColor(getResources().getColor(R.color.color_disabled_link_for_otp_verification));
					}
					Toast.makeText(OTPVerificationActivity.this, getString(R.string.msg_otp_resend), Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(Throwable t) {
				showErrorDialog(getString(R.string.warning_proses_belum_berhasil2));
			}

			@Override
			public void onDone() {
				// Restarts the countdown with no delay whether or not the request succeeded,
				// unless the activity is destroyed or the failed layout is already showing.
				setLoading(false);
				cancelTimer();
				if ( getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && failedLayout.getVisibility() != View.VISIBLE ) {
					startCountdown(0, 1000);
				}
			}

			@Override
			public void onResponseNotSuccessful(String errorBody) {
				try {
					// OTP_REQUEST_EXCEEDED switches to the failed layout, the two OTP_REQUIRED
					// codes leave the screen as it is, and any other error shows the server's
					// message. A body that is not valid JSON, or that lacks the error field, falls
					// back to the default message.
					ErrorReturnBody result = new GsonHelper().fromJson(errorBody, ErrorReturnBody.class);
					if ( result.getError().equalsIgnoreCase("OTP_REQUIRED") || result.getError().equalsIgnoreCase("OTP_REQUIRED_NEED_NUMBER") ) {
					} else if ( result.getError().equalsIgnoreCase("OTP_REQUEST_EXCEEDED") ) {
						toolbar.setNavigationIcon(null);
						toolbar.setNavigationOnClickListener(null);

						inputLayout.setVisibility(View.GONE);
						failedLayout.setVisibility(View.VISIBLE);
					} else {
						showErrorDialog(result.getMessage());
					}
				} catch( JsonSyntaxException | NullPointerException e ){
					showErrorDialog(null);
				}
			}

			@Override
			public void onNetNotConnected() {
				showErrorDialog(getString(R.string.no_inet_connection));
			}
		});
	}

	public void showErrorDialog(String msg) {
		// Null or blank messages become the generic warning, so the dialog never shows empty text.
		if ( msg == null || msg.trim().length() == 0 ) {
			msg = getString(R.string.warning_proses_belum_berhasil2);
		}
		String okText = getString(R.string.ok);
		// Anchors the error dialog to the edit dialog's view while that is visible, otherwise to
		// the screen's root layout.
		if ( editDialog != null && editDialog.isVisible() ) {
			ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
			dialog.parentView = editDialog.getView();
			dialog.message = msg;
			dialog.actionText = okText;
			dialog.show();
		} else {
			ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
			dialog.parentView = rootLayout;
			dialog.message = msg;
			dialog.actionText = okText;
			dialog.show();
		}
	}

}
