/*
 * Runs a document-then-selfie onboarding sequence through the OBManager singleton and turns each
 * step's outcome into protected hooks. startOBProcess opens an operation for the user id read in
 * onCreate and launches front capture, and onActivityResult routes each capture by request code. A
 * front capture is uploaded as front and document image before back capture starts. A back capture
 * is accepted only if its document number matches the user id, then optionally sends barcode data
 * and uploads the back. Outside the mock environment a selfie is registered and the operation
 * ended; failures reach onDniError, onSelfieFailed, onEndOperationFailed or the generic error
 * screen.
 */
package com.prirevio.laanonimaplus.tla.vu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.prirevio.laanonimaplus.tla.log.TlaTestingLogger;
import com.prirevio.laanonimaplus.tla.tla.activities.TlaBaseActivity;
import com.prirevio.laanonimaplus.tla.vu.events.OnServiceResponse;
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager;
import com.prirevio.laanonimaplus.utils.Constants;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.utils.Storage;

public class OBActivity extends TlaBaseActivity {

	/**
	 * Read from the current user in onCreate; startOBProcess and the back-document check need it,
	 * and the check compares it by exact string equality.
	 */
	public String userId;

	/**
	 * Carries the delayed progress re-show during the back upload; the add-back callbacks and
	 * barcode failure clear its queue so a late re-show cannot follow a finished upload.
	 */
	private final Handler progressHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userId = (String) currentUser.getAttr(Constants.ATTR.DNI.getValue());

	}


	public void startOBProcess() {

		showProgress();
		OBManager.getInstance(this).runNewOperationOnboardingService(userId, new OnServiceResponse() {
			@Override
			public void onSuccess() {
				hideProgress();
				try {
					OBManager.getInstance(OBActivity.this).runDocumentFrontActivity();
				} catch (Exception e) {
					// Stores a flag under hideProgressONB before leaving for the generic error
					// screen when launching front capture throws.
					prefs.setStringPref("hideProgressONB", "true");
					goToTlaGenericErrorActivity();
				}
			}

			@Override
			public void onFail(String error) {
				hideProgress();
				try {
					showToast(error);
				} catch (Exception e) {
					prefs.setStringPref("hideProgressONB", "true");
					goToTlaGenericErrorActivity();
				}
			}
		});

	}

	protected void runDocumentFrontActivity() {

		hideProgress();
		OBManager.getInstance(this).runDocumentFrontActivity();

	}


	protected void runDocumentBackActivity() {

		hideProgress();
		OBManager.getInstance(this).runDocumentBackActivity();

	}

	protected void runSelfieActivity() {

		OBManager.getInstance(this).runSelfieActivity();

	}

	public void showToast(String error) {
		Toast.makeText(OBActivity.this, error, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Shown for every result, including cancellations, which their branches then hide again.
		showProgressOnb();

		// Exceptions thrown while this method runs, such as a null data intent on RESULT_OK, end
		// at the generic error screen.
		try {

			TlaTestingLogger.getInstance().log(
					"OBActivity.onActivityResult(). " +
							"requestCode: " + requestCode + ". " +
							"resultCode: " + resultCode
			);

			if (requestCode == OBManager.REQ_CODE_DNI_FRONT) {

				if (resultCode == Activity.RESULT_OK) {

					String documentImage = Storage.getInstance().getFrontDocumentImageBase64();

					String faceImage = data.getStringExtra("key_face_front_base64");

					Document documentData = (Document) data.getSerializableExtra("key_document_data");

					OBManager.getInstance(this).processDocumentFrontResult(documentImage, faceImage, documentData);

					// Front upload is a chain: add front, then add document image, then launch
					// back capture; a failure at either step reports a front-side DNI error.
					OBManager.getInstance(this).runAddFrontOnboardingService(new OnServiceResponse() {

						@Override
						public void onSuccess() {


							OBManager.getInstance(OBActivity.this).runAddDocumentImageOnboardingService(new OnServiceResponse() {
								@Override
								public void onSuccess() {
									// Calls the manager directly rather than this class's
									// runDocumentBackActivity, so progress is not hidden before
									// back capture opens.
									OBManager.getInstance(OBActivity.this).runDocumentBackActivity();
								}

								@Override
								public void onFail(String error) {
									hideProgress();
									try {
										onDniError(true);
									} catch (Exception e) {
										showGenericError(e);
									}
								}
							});

						}

						@Override
						public void onFail(String error) {
							hideProgress();
							try {
								onDniError(true);
							} catch (Exception e) {
								goToTlaGenericErrorActivity();
							}
						}
					});

				} else if (resultCode == Activity.RESULT_CANCELED) {
					hideProgress();
				} else {
					hideProgress();
					onDniError(true);
				}
			} else if (requestCode == OBManager.REQ_CODE_DNI_BACK) {

				if (resultCode == Activity.RESULT_OK) {

					String documentImage = Storage.getInstance().getBackDocumentImageBase64();
					Document documentData = (Document) data.getSerializableExtra("key_document_data");

					OBManager.getInstance(this).processDocumentBackResult(documentImage, documentData);

					// Normalizes the scanned number before the match: leading zeros are stripped
					// first, then every non-digit, so "012.345.678" becomes "12345678".
					String documentNumber = OBManager.getInstance(this).getDocumentData().getNumber().replaceFirst("^0+", "").replaceAll("\\D", "");

					if (userId.equals(documentNumber)) {
						// Re-shows progress after 500 ms; the add-back callbacks cancel it if they
						// finish first.
						progressHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								showProgressOnb();
							}
						}, 500);

						if (OBManager.getInstance(this).isDocumentScanned()) {
							OBManager.getInstance(this).runAddBarcodeOnboardingService(new OnServiceResponse() {
								@Override
								public void onSuccess() {

									// Rewrites the stored number with non-digits removed but
									// leading zeros kept, unlike the comparison copy above.
									OBManager.getInstance(OBActivity.this).getDocumentData().setNumber(OBManager.getInstance(OBActivity.this).getDocumentData().getNumber().replaceAll("\\D", ""));
									runAddBackOnboardingService();

								}

								@Override
								public void onFail(String error) {

									progressHandler.removeCallbacksAndMessages(null);
									hideProgress();
									try {
										onDniError(false);
									} catch (Exception e) {
										goToTlaGenericErrorActivity();
									}
								}
							});
						} else {

							runAddBackOnboardingService();
						}
					} else {
						// Mismatch path: clears the scanned flag and calls noMatchPerson after 500
						// ms on a separate Handler, so progressHandler's cancels never affect it.
						OBManager.getInstance(this).setDocumentScanned(false);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								noMatchPerson();
							}
						}, 500);

					}

				} else if (resultCode == Activity.RESULT_CANCELED) {
					hideProgress();
				} else {
					hideProgress();
					onDniError(false);
				}

			} else if (requestCode == OBManager.REQ_CODE_SELFIE) {

				if (resultCode == Activity.RESULT_OK) {

					// In the mock environment the selfie is accepted without the register and
					// end-operation calls.
					if (prefs.mockEnvEnable()) {
						onSelfieSuccess();
					} else {
						checkStatusSelfie();
					}
				} else if (resultCode == Activity.RESULT_CANCELED) {
					onSelfieCancelled();
				} else {
					onSelfieFailed();
				}

			}
		} catch (Exception e) {
			goToTlaGenericErrorActivity();
		}
	}

	/**
	 * Selfie no mostrar nada
	 */
	protected void onSelfieSuccess() {

	}

	protected void onSelfieFailed() {

	}

	protected void onSelfieCancelled() {

	}

	/**
	 * Registers the selfie, then ends the operation; register failure calls onSelfieFailed, end
	 * failure calls onEndOperationFailed, and each outcome hides progress first.
	 */
	private void checkStatusSelfie() {
		try {
			OBManager.getInstance(this).runRegisterOnboardingService(new OnServiceResponse() {
				@Override
				public void onSuccess() {
					try {

						OBManager.getInstance(OBActivity.this).runEndOperationBarcodeOnboardingService(new OnServiceResponse() {
							@Override
							public void onSuccess() {
								try {
									hideProgress();
									onSelfieSuccess();
								} catch (Exception e) {
									goToTlaGenericErrorActivity();
								}
							}

							@Override
							public void onFail(String error) {
								try {
									hideProgress();
									onEndOperationFailed();
								} catch (Exception e) {
									goToTlaGenericErrorActivity();
								}
							}
						});

					} catch (Exception e) {
						goToTlaGenericErrorActivity();
					}
				}

				@Override
				public void onFail(String error) {
					try {
						hideProgress();
						onSelfieFailed();
					} catch (Exception e) {
						goToTlaGenericErrorActivity();
					}
				}
			});
		} catch (Exception e) {
			goToTlaGenericErrorActivity();
		}
	}

	protected void onEndOperationFailed() {

	}

	/**
	 * Shared by the barcode and no-barcode paths; both outcomes cancel the pending progress
	 * re-show before hiding progress.
	 */
	private void runAddBackOnboardingService() {

		OBManager.getInstance(OBActivity.this).runAddBackOnboardingService(new OnServiceResponse() {
			@Override
			public void onSuccess() {

				progressHandler.removeCallbacksAndMessages(null);
				hideProgress();
				try {

					onDniSuccess();
				} catch (Exception e) {
					goToTlaGenericErrorActivity();
				}
			}

			@Override
			public void onFail(String error) {

				progressHandler.removeCallbacksAndMessages(null);
				hideProgress();
				try {
					onDniError(false);
				} catch (Exception e) {
					goToTlaGenericErrorActivity();
				}
			}
		});
	}

	protected void noMatchPerson() {

	}


	/**
	 * Default hook keeps progress showing on success, while onDniError below hides it.
	 */
	protected void onDniSuccess() {
		showProgress();
	}

	protected void onDniError(boolean isFront) {
		hideProgress();
	}
}
