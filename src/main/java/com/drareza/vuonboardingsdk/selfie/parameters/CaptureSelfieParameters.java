/*
 * Holds one selfie capture's settings as private fields with read-only getters. The fields are
 * texts, colour strings, switches and whole numbers. Every field has a reference type (String,
 * Boolean or Integer), so each can be null, and that is how an unset value is told apart from
 * false, 0 or an empty text. The class does no checking, defaulting or conversion of its own; each
 * getter returns the stored value as it is.
 */
package com.drareza.vuonboardingsdk.selfie.parameters;

/**
 * Settings of a selfie capture as VUOnboardingSDK.captureSelfie sends them. A value left unset
 * travels as a null extra, so SelfieActivity applies its own default for it.
 */
public class CaptureSelfieParameters {
    /**
     * Null and empty are different here. Null means unset, while an empty string is kept as a
     * value. In the screens shown, an empty recommendation drops its bullet and an empty colour is
     * ignored, so empty does not act like "use the default" there.
     */
    private String avoidMobileMovementsMessage;
    private String backgroundColorHex;
    private String bottomCloseLabel;
    private String bottomCloseTextColorHex;
    private String bottomTipMessage;
    private String cameraNotAvailableMessage;
    private String cameraNotAvailableTitle;
    /**
     * centerMobileInstructionMessage, clearBackgroundInstructionMessage,
     * clearFaceInstructionMessage and lightEnvironmentInstructionMessage share their names with
     * the four extras StaticTutorialActivity joins into its bullet list, in that activity's order:
     * background, light, face, centre.
     */
    private String centerMobileInstructionMessage;
    private String centerProgressCircleColorHex;
    private String clearBackgroundInstructionMessage;
    private String clearBackgroundRecommendationMessage;
    private String clearFaceInstructionMessage;
    private String closeEyesHelpMessage;
    private String closeEyesMessage;
    private String closeLabel;
    /**
     * colorHex and the other ...ColorHex fields are colour texts. The screens shown here skip null
     * and empty colour extras and pass any other value to Color.parseColor, which takes forms such
     * as #RRGGBB and #AARRGGBB.
     */
    private String colorHex;
    private String deviceNotSuitableMessage;
    /**
     * Switches are Boolean, not boolean. Using a null one in a plain if, or assigning it to a
     * boolean, unboxes it and throws NullPointerException. Compare with Boolean.TRUE or check for
     * null first.
     */
    private Boolean disableBottomTip;
    private Boolean disableCenterProgressCircle;
    private Boolean disableEyesClosedGesture;
    private Boolean disableFaceMoveGesture;
    private Boolean disableFailureResults;
    private Boolean disableFinalMessage;
    private Boolean disableFramesValidation;
    private Boolean disableFullScreenLoader;
    private Boolean disableHorizontalProgressBar;
    private Boolean disableInstructionsAudios;
    private Boolean disablePreviewAtStartup;
    /**
     * Shares its name with an extra that SelfieResultActivity reads with a default of true. There,
     * only an explicit false switches the help list to its compact form.
     */
    private Boolean disableResultsCompactVersion;
    private Boolean disableScreenRecording;
    private Boolean disableSmileGesture;
    private Boolean disableStartupDarkEffect;
    /**
     * Shares its name with the extra that decides the result screen's watch-again link. That link
     * appears only when the extra arrives as false; an absent extra counts as true and hides it.
     */
    private Boolean disableTutorial;
    private Boolean disableWelcomeAudio;
    private Boolean disableWinkGesture;
    private Boolean displayLargeSoundIndicator;
    /**
     * Integer for the same reason as the switches: a null one unboxed into int arithmetic throws.
     * No range is enforced, so negative values, zero or any size pass through unchanged.
     */
    private Integer eyesClosedMaxSeconds;
    /**
     * Each ...MinSeconds / ...MaxSeconds pair (eyes closed, smile, wink) is stored separately.
     * Nothing here requires the minimum not to exceed the maximum, and nothing bounds the
     * ...MinimumScore values.
     */
    private Integer eyesClosedMinSeconds;
    private Integer eyesClosedMinimumScore;
    private String faceCenterMessage;
    private String finalFailMessage;
    private String finalSuccessMessage;
    private Integer gesturesAmount;
    private Boolean hideBottomCloseText;
    private Boolean hideCircleProgressBar;
    private Boolean hideCloseButton;
    private Boolean hideGestureInstructionAnimation;
    private Boolean hideInstructionsText;
    private Boolean hideRoundedTopBar;
    private Boolean hideSoundButton;
    private Boolean hideStageIndicator;
    private String keepMobileFirmMessage;
    private String lightEnvironmentInstructionMessage;
    private Integer maxAngleJumpAllowed;
    private Integer maxFailsUntilExit;
    private Integer maxInactivitySeconds;
    private Integer minimumAngle;
    private Integer minimumValidGestures;
    private String moveFaceHelpMessage;
    private String moveFaceToLeftMessage;
    private String moveFaceToRightMessage;
    private String placeFaceInSilhouetteMessage;
    /**
     * These three placement flags are independent Booleans. This class does not stop more than one
     * from being true, or all of them from being null.
     */
    private Boolean placeInstructionImagesAtCenter;
    private Boolean placeInstructionImagesAtLeftCorner;
    private Boolean placeInstructionImagesAtMiddle;
    private String processingLabel;
    private String progressBarColorHex;
    private String progressCirclesColorHex;
    private String recordingNotAvailableMessage;
    /**
     * resultsContinueButtonLabel, resultsSubtitle and resultsTitle share their names with the
     * extras SelfieResultActivity reads for its button, subtitle and title.
     */
    private String resultsContinueButtonLabel;
    private String resultsSubtitle;
    private String resultsTitle;
    private Boolean returnAnalysisSelfies;
    private Boolean showCloseButtonBorders;
    private Boolean showInstructionsAtBottom;
    private String smileHelpMessage;
    private Integer smileMaxSeconds;
    private String smileMessage;
    private Integer smileMinSeconds;
    private Integer smileMinimumScore;
    private String soundIndicatorMessage;
    private String stageIndicatorColorHex;
    private String storageNeededMessage;
    private String textColorHex;
    private String topBarTitle;
    /**
     * Shares its name with the extra StaticTutorialActivity uses for the tv_next label.
     */
    private String tutorialNextButtonLabel;
    private String understoodLabel;
    private Boolean usedBackCamera;
    private String validatingLabel;
    private Integer videoQualityLevel;
    /**
     * This field and watchRecommendationsAgainLabel share their names with the extras that colour
     * and label the result screen's watch-again link.
     */
    private String watchRecommendationsAgainColorHex;
    private String watchRecommendationsAgainLabel;
    private String welcomeMessage;
    private String winkEyeMessage;
    private String winkHelpMessage;
    private Integer winkMaxSeconds;
    private Integer winkMinSeconds;
    private Integer winkMinimumScore;

    /**
     * Getters return the fields as stored, with no copy and no default. String and Integer fields
     * use get..., and Boolean fields use is... while still returning the boxed Boolean, so null
     * passes through every getter.
     */
    public String getAvoidMobileMovementsMessage() { return avoidMobileMovementsMessage; }
    public String getBackgroundColorHex() { return backgroundColorHex; }
    public String getBottomCloseLabel() { return bottomCloseLabel; }
    public String getBottomCloseTextColorHex() { return bottomCloseTextColorHex; }
    public String getBottomTipMessage() { return bottomTipMessage; }
    public String getCameraNotAvailableMessage() { return cameraNotAvailableMessage; }
    public String getCameraNotAvailableTitle() { return cameraNotAvailableTitle; }
    public String getCenterMobileInstructionMessage() { return centerMobileInstructionMessage; }
    public String getCenterProgressCircleColorHex() { return centerProgressCircleColorHex; }
    public String getClearBackgroundInstructionMessage() { return clearBackgroundInstructionMessage; }
    public String getClearBackgroundRecommendationMessage() { return clearBackgroundRecommendationMessage; }
    public String getClearFaceInstructionMessage() { return clearFaceInstructionMessage; }
    public String getCloseEyesHelpMessage() { return closeEyesHelpMessage; }
    public String getCloseEyesMessage() { return closeEyesMessage; }
    public String getCloseLabel() { return closeLabel; }
    public String getColorHex() { return colorHex; }
    public String getDeviceNotSuitableMessage() { return deviceNotSuitableMessage; }
    /**
     * Any of these may return null. For example, int max = getSmileMaxSeconds() throws when the
     * value is unset, while Integer max = getSmileMaxSeconds() does not.
     */
    public Integer getEyesClosedMaxSeconds() { return eyesClosedMaxSeconds; }
    public Integer getEyesClosedMinSeconds() { return eyesClosedMinSeconds; }
    public Integer getEyesClosedMinimumScore() { return eyesClosedMinimumScore; }
    public String getFaceCenterMessage() { return faceCenterMessage; }
    public String getFinalFailMessage() { return finalFailMessage; }
    public String getFinalSuccessMessage() { return finalSuccessMessage; }
    public Integer getGesturesAmount() { return gesturesAmount; }
    public String getKeepMobileFirmMessage() { return keepMobileFirmMessage; }
    public String getLightEnvironmentInstructionMessage() { return lightEnvironmentInstructionMessage; }
    public Integer getMaxAngleJumpAllowed() { return maxAngleJumpAllowed; }
    public Integer getMaxFailsUntilExit() { return maxFailsUntilExit; }
    public Integer getMaxInactivitySeconds() { return maxInactivitySeconds; }
    public Integer getMinimumAngle() { return minimumAngle; }
    public Integer getMinimumValidGestures() { return minimumValidGestures; }
    public String getMoveFaceHelpMessage() { return moveFaceHelpMessage; }
    public String getMoveFaceToLeftMessage() { return moveFaceToLeftMessage; }
    public String getMoveFaceToRightMessage() { return moveFaceToRightMessage; }
    public String getPlaceFaceInSilhouetteMessage() { return placeFaceInSilhouetteMessage; }
    public String getProcessingLabel() { return processingLabel; }
    public String getProgressBarColorHex() { return progressBarColorHex; }
    public String getProgressCirclesColorHex() { return progressCirclesColorHex; }
    public String getRecordingNotAvailableMessage() { return recordingNotAvailableMessage; }
    public String getResultsContinueButtonLabel() { return resultsContinueButtonLabel; }
    public String getResultsSubtitle() { return resultsSubtitle; }
    public String getResultsTitle() { return resultsTitle; }
    public String getSmileHelpMessage() { return smileHelpMessage; }
    public Integer getSmileMaxSeconds() { return smileMaxSeconds; }
    public String getSmileMessage() { return smileMessage; }
    public Integer getSmileMinSeconds() { return smileMinSeconds; }
    public Integer getSmileMinimumScore() { return smileMinimumScore; }
    public String getSoundIndicatorMessage() { return soundIndicatorMessage; }
    public String getStageIndicatorColorHex() { return stageIndicatorColorHex; }
    public String getStorageNeededMessage() { return storageNeededMessage; }
    public String getTextColorHex() { return textColorHex; }
    public String getTopBarTitle() { return topBarTitle; }
    public String getTutorialNextButtonLabel() { return tutorialNextButtonLabel; }
    public String getUnderstoodLabel() { return understoodLabel; }
    public String getValidatingLabel() { return validatingLabel; }
    public Integer getVideoQualityLevel() { return videoQualityLevel; }
    public String getWatchRecommendationsAgainColorHex() { return watchRecommendationsAgainColorHex; }
    public String getWatchRecommendationsAgainLabel() { return watchRecommendationsAgainLabel; }
    public String getWelcomeMessage() { return welcomeMessage; }
    public String getWinkEyeMessage() { return winkEyeMessage; }
    public String getWinkHelpMessage() { return winkHelpMessage; }
    public Integer getWinkMaxSeconds() { return winkMaxSeconds; }
    public Integer getWinkMinSeconds() { return winkMinSeconds; }
    public Integer getWinkMinimumScore() { return winkMinimumScore; }
    /**
     * Boolean.TRUE.equals(p.isDisableTutorial()) gives false for both null and FALSE. A bare if
     * (p.isDisableTutorial()) throws when the value is null.
     */
    public Boolean isDisableBottomTip() { return disableBottomTip; }
    public Boolean isDisableCenterProgressCircle() { return disableCenterProgressCircle; }
    public Boolean isDisableEyesClosedGesture() { return disableEyesClosedGesture; }
    public Boolean isDisableFaceMoveGesture() { return disableFaceMoveGesture; }
    public Boolean isDisableFailureResults() { return disableFailureResults; }
    public Boolean isDisableFinalMessage() { return disableFinalMessage; }
    public Boolean isDisableFramesValidation() { return disableFramesValidation; }
    public Boolean isDisableFullScreenLoader() { return disableFullScreenLoader; }
    public Boolean isDisableHorizontalProgressBar() { return disableHorizontalProgressBar; }
    public Boolean isDisableInstructionsAudios() { return disableInstructionsAudios; }
    public Boolean isDisablePreviewAtStartup() { return disablePreviewAtStartup; }
    public Boolean isDisableResultsCompactVersion() { return disableResultsCompactVersion; }
    public Boolean isDisableScreenRecording() { return disableScreenRecording; }
    public Boolean isDisableSmileGesture() { return disableSmileGesture; }
    public Boolean isDisableStartupDarkEffect() { return disableStartupDarkEffect; }
    public Boolean isDisableTutorial() { return disableTutorial; }
    public Boolean isDisableWelcomeAudio() { return disableWelcomeAudio; }
    public Boolean isDisableWinkGesture() { return disableWinkGesture; }
    public Boolean isDisplayLargeSoundIndicator() { return displayLargeSoundIndicator; }
    public Boolean isHideBottomCloseText() { return hideBottomCloseText; }
    public Boolean isHideCircleProgressBar() { return hideCircleProgressBar; }
    public Boolean isHideCloseButton() { return hideCloseButton; }
    public Boolean isHideGestureInstructionAnimation() { return hideGestureInstructionAnimation; }
    public Boolean isHideInstructionsText() { return hideInstructionsText; }
    public Boolean isHideRoundedTopBar() { return hideRoundedTopBar; }
    public Boolean isHideSoundButton() { return hideSoundButton; }
    public Boolean isHideStageIndicator() { return hideStageIndicator; }
    public Boolean isPlaceInstructionImagesAtCenter() { return placeInstructionImagesAtCenter; }
    public Boolean isPlaceInstructionImagesAtLeftCorner() { return placeInstructionImagesAtLeftCorner; }
    public Boolean isPlaceInstructionImagesAtMiddle() { return placeInstructionImagesAtMiddle; }
    public Boolean isReturnAnalysisSelfies() { return returnAnalysisSelfies; }
    public Boolean isShowCloseButtonBorders() { return showCloseButtonBorders; }
    public Boolean isShowInstructionsAtBottom() { return showInstructionsAtBottom; }
    public Boolean isUsedBackCamera() { return usedBackCamera; }
}
