/*
 * A plain bean of one capture's options: text for titles, messages and button labels, on/off
 * flags, numeric thresholds and counts, and the country index that CaptureFrontParameters and
 * CaptureBackParameters turn into a Countries value. Nothing here validates values or links them
 * to each other. Each setter stores its argument as given, so a fresh instance holds false, 0 and
 * null.
 */
package com.drareza.vuonboardingsdk.document.parameters;

/**
 * Settings of a document capture, as VUOnboardingSDK sends them and the capture screens read them
 * back from the intent. Values without a setter travel as null extras, so the screens use their own
 * defaults for them.
 */
public class DocumentParameters {
    /**
     * Blur, dark and glare each get the same group of fields: a numeric threshold, a disable flag,
     * a prevent-capture flag, and a title and message pair.
     */
    private int blurThreshold;
    private String captureInstructionsMessage;
    /**
     * Holds 0 when never set, and a negative value is stored as given.
     */
    private int captureTimeOutSeconds;
    private String captureTitle;
    /**
     * Kept as text; nothing in this class parses it or checks its format.
     */
    private String colorHex;
    private int darkThreshold;
    /**
     * One of four fields with a getter but no setter. The others are recordingNotAvailableMessage,
     * storageNeededMessage and videoQualityLevel.
     */
    private String deviceNotSuitableMessage;
    /**
     * Every boolean field starts false, so a fresh instance disables nothing, hides nothing and
     * prevents nothing.
     */
    private boolean disableAudio;
    private boolean disableBlurDetection;
    private boolean disableCustomBackground;
    private boolean disableDarkDetection;
    private boolean disableExtraImagesResult;
    private boolean disableFocusOnTouch;
    private boolean disableGlareDetection;
    private boolean disablePreview;
    private boolean disableScreenRecording;
    private boolean disableTutorial;
    private boolean enablePortraitMode;
    /**
     * A count stored as given: 0 unless set, with no lower or upper bound applied here.
     */
    private int extraImagesAmount;
    private int glareThreshold;
    private boolean hideTutorialCloseButton;
    /**
     * Each title and message pair starts null, and this class supplies no fallback text.
     */
    private String imageBlurredMessage;
    private String imageBlurredTitle;
    private String imageDarkenedMessage;
    private String imageDarkenedTitle;
    private String imageGlaredMessage;
    private String imageGlaredTitle;
    /**
     * noPreviewLabel and yesPreviewLabel go with the preview confirmation title and message.
     */
    private String noPreviewLabel;
    private boolean preventCaptureWhenBlurDetected;
    private boolean preventCaptureWhenDarkDetected;
    private boolean preventCaptureWhenGlareDetected;
    private String previewConfirmationMessage;
    private String previewConfirmationTitle;
    private String recordingNotAvailableMessage;
    /**
     * Ordinal of a Constants.Countries value, which the subclasses read through
     * Countries.values()[id]. The default 0 is ARGENTINA. A value outside 0..11 makes those reads
     * throw ArrayIndexOutOfBoundsException.
     */
    private int scanCountryId;
    private String storageNeededMessage;
    private String tutorialDescriptionMessage;
    private String tutorialNextButtonLabel;
    private String tutorialTitle;
    /**
     * Boxed, unlike the other numbers, so it can be null rather than 0. It has no setter, so a
     * fresh instance returns null from its getter.
     */
    private Integer videoQualityLevel;
    private String yesPreviewLabel;

    /**
     * Getters return their fields directly; no value is derived or computed here.
     */
    public int getBlurThreshold() {
        return blurThreshold;
    }

    public String getCaptureInstructionsMessage() {
        return captureInstructionsMessage;
    }

    public int getCaptureTimeOutSeconds() {
        return captureTimeOutSeconds;
    }

    public String getCaptureTitle() {
        return captureTitle;
    }

    public String getColorHex() {
        return colorHex;
    }

    public int getDarkThreshold() {
        return darkThreshold;
    }

    public String getDeviceNotSuitableMessage() {
        return deviceNotSuitableMessage;
    }

    /**
     * Boolean getters use both the get and the is prefix, and each returns its field as stored.
     */
    public boolean getDisableAudio() {
        return disableAudio;
    }

    public boolean isDisableBlurDetection() {
        return disableBlurDetection;
    }

    public boolean getDisableCustomBackground() {
        return disableCustomBackground;
    }

    public boolean isDisableDarkDetection() {
        return disableDarkDetection;
    }

    public boolean getDisableExtraImagesResult() {
        return disableExtraImagesResult;
    }

    public boolean getDisableFocusOnTouch() {
        return disableFocusOnTouch;
    }

    public boolean isDisableGlareDetection() {
        return disableGlareDetection;
    }

    public boolean getDisablePreview() {
        return disablePreview;
    }

    public boolean getDisableScreenRecording() {
        return disableScreenRecording;
    }

    public boolean getDisableTutorial() {
        return disableTutorial;
    }

    public boolean isEnablePortraitMode() {
        return enablePortraitMode;
    }

    public int getExtraImagesAmount() {
        return extraImagesAmount;
    }

    public int getGlareThreshold() {
        return glareThreshold;
    }

    public boolean getHideTutorialCloseButton() {
        return hideTutorialCloseButton;
    }

    public String getImageBlurredMessage() {
        return imageBlurredMessage;
    }

    public String getImageBlurredTitle() {
        return imageBlurredTitle;
    }

    public String getImageDarkenedMessage() {
        return imageDarkenedMessage;
    }

    public String getImageDarkenedTitle() {
        return imageDarkenedTitle;
    }

    public String getImageGlaredMessage() {
        return imageGlaredMessage;
    }

    public String getImageGlaredTitle() {
        return imageGlaredTitle;
    }

    public String getNoPreviewLabel() {
        return noPreviewLabel;
    }

    public boolean isPreventCaptureWhenBlurDetected() {
        return preventCaptureWhenBlurDetected;
    }

    public boolean isPreventCaptureWhenDarkDetected() {
        return preventCaptureWhenDarkDetected;
    }

    public boolean isPreventCaptureWhenGlareDetected() {
        return preventCaptureWhenGlareDetected;
    }

    public String getPreviewConfirmationMessage() {
        return previewConfirmationMessage;
    }

    public String getPreviewConfirmationTitle() {
        return previewConfirmationTitle;
    }

    public String getRecordingNotAvailableMessage() {
        return recordingNotAvailableMessage;
    }

    /**
     * No range check: a stored 12 or -1 comes back as it is, and the subclasses index values()
     * with it directly.
     */
    public int getScanCountryId() {
        return scanCountryId;
    }

    public String getStorageNeededMessage() {
        return storageNeededMessage;
    }

    public String getTutorialDescriptionMessage() {
        return tutorialDescriptionMessage;
    }

    public String getTutorialNextButtonLabel() {
        return tutorialNextButtonLabel;
    }

    public String getTutorialTitle() {
        return tutorialTitle;
    }

    /**
     * May return null, and unboxing that into an int throws NullPointerException.
     */
    public Integer getVideoQualityLevel() {
        return videoQualityLevel;
    }

    public String getYesPreviewLabel() {
        return yesPreviewLabel;
    }

    /**
     * Threshold setters accept any int, including negatives. A deliberate 0 cannot be told apart
     * from a value that was never set.
     */
    public void setBlurThreshold(int blurThreshold) {
        this.blurThreshold = blurThreshold;
    }

    public void setCaptureInstructionsMessage(String captureInstructionsMessage) {
        this.captureInstructionsMessage = captureInstructionsMessage;
    }

    public void setCaptureTimeOutSeconds(int captureTimeOutSeconds) {
        this.captureTimeOutSeconds = captureTimeOutSeconds;
    }

    public void setCaptureTitle(String captureTitle) {
        this.captureTitle = captureTitle;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public void setDarkThreshold(int darkThreshold) {
        this.darkThreshold = darkThreshold;
    }

    public void setDisableAudio(boolean disableAudio) {
        this.disableAudio = disableAudio;
    }

    public void setDisableBlurDetection(boolean disableBlurDetection) {
        this.disableBlurDetection = disableBlurDetection;
    }

    public void setDisableCustomBackground(boolean disableCustomBackground) {
        this.disableCustomBackground = disableCustomBackground;
    }

    public void setDisableDarkDetection(boolean disableDarkDetection) {
        this.disableDarkDetection = disableDarkDetection;
    }

    public void setDisableExtraImagesResult(boolean disableExtraImagesResult) {
        this.disableExtraImagesResult = disableExtraImagesResult;
    }

    public void setDisableFocusOnTouch(boolean disableFocusOnTouch) {
        this.disableFocusOnTouch = disableFocusOnTouch;
    }

    public void setDisableGlareDetection(boolean disableGlareDetection) {
        this.disableGlareDetection = disableGlareDetection;
    }

    public void setDisablePreview(boolean disablePreview) {
        this.disablePreview = disablePreview;
    }

    public void setDisableScreenRecording(boolean disableScreenRecording) {
        this.disableScreenRecording = disableScreenRecording;
    }

    public void setDisableTutorial(boolean disableTutorial) {
        this.disableTutorial = disableTutorial;
    }

    public void setEnablePortraitMode(boolean enablePortraitMode) {
        this.enablePortraitMode = enablePortraitMode;
    }

    /**
     * Stored apart from disableExtraImagesResult; setting one leaves the other as it was.
     */
    public void setExtraImagesAmount(int extraImagesAmount) {
        this.extraImagesAmount = extraImagesAmount;
    }

    public void setGlareThreshold(int glareThreshold) {
        this.glareThreshold = glareThreshold;
    }

    /**
     * Independent of disableTutorial: this class allows any mix of the two flags.
     */
    public void setHideTutorialCloseButton(boolean hideTutorialCloseButton) {
        this.hideTutorialCloseButton = hideTutorialCloseButton;
    }

    public void setImageBlurredMessage(String imageBlurredMessage) {
        this.imageBlurredMessage = imageBlurredMessage;
    }

    public void setImageBlurredTitle(String imageBlurredTitle) {
        this.imageBlurredTitle = imageBlurredTitle;
    }

    public void setImageDarkenedMessage(String imageDarkenedMessage) {
        this.imageDarkenedMessage = imageDarkenedMessage;
    }

    public void setImageDarkenedTitle(String imageDarkenedTitle) {
        this.imageDarkenedTitle = imageDarkenedTitle;
    }

    public void setImageGlaredMessage(String imageGlaredMessage) {
        this.imageGlaredMessage = imageGlaredMessage;
    }

    public void setImageGlaredTitle(String imageGlaredTitle) {
        this.imageGlaredTitle = imageGlaredTitle;
    }

    public void setNoPreviewLabel(String noPreviewLabel) {
        this.noPreviewLabel = noPreviewLabel;
    }

    /**
     * The prevent flags are stored independently of the disable flags, and this class allows both
     * to be true at once.
     */
    public void setPreventCaptureWhenBlurDetected(boolean preventCaptureWhenBlurDetected) {
        this.preventCaptureWhenBlurDetected = preventCaptureWhenBlurDetected;
    }

    public void setPreventCaptureWhenDarkDetected(boolean preventCaptureWhenDarkDetected) {
        this.preventCaptureWhenDarkDetected = preventCaptureWhenDarkDetected;
    }

    public void setPreventCaptureWhenGlareDetected(boolean preventCaptureWhenGlareDetected) {
        this.preventCaptureWhenGlareDetected = preventCaptureWhenGlareDetected;
    }

    public void setPreviewConfirmationMessage(String previewConfirmationMessage) {
        this.previewConfirmationMessage = previewConfirmationMessage;
    }

    public void setPreviewConfirmationTitle(String previewConfirmationTitle) {
        this.previewConfirmationTitle = previewConfirmationTitle;
    }

    /**
     * Pass Countries.X.getValue(), which is its ordinal. ECUADOR gives 4, so the front reports a
     * barcode and the back does not insist on one. URUGUAY gives 10, so the back does.
     */
    public void setScanCountryId(int scanCountryId) {
        this.scanCountryId = scanCountryId;
    }

    /**
     * The three tutorial texts are stored separately, and nothing here requires them to be set
     * together.
     */
    public void setTutorialDescriptionMessage(String tutorialDescriptionMessage) {
        this.tutorialDescriptionMessage = tutorialDescriptionMessage;
    }

    public void setTutorialNextButtonLabel(String tutorialNextButtonLabel) {
        this.tutorialNextButtonLabel = tutorialNextButtonLabel;
    }

    public void setTutorialTitle(String tutorialTitle) {
        this.tutorialTitle = tutorialTitle;
    }

    public void setYesPreviewLabel(String yesPreviewLabel) {
        this.yesPreviewLabel = yesPreviewLabel;
    }
}
