/*
 * Declares the intent extra key that the reset screen reads the e-mail from.
 */
@file:JvmName("FinishResetPasswordProcessActivityKt")

package com.prirevio.laanonimaplus.account

const val RESET_PASSWORD_FINAL_STEP_USER_EMAIL = "RESET_PASSWORD_FINAL_STEP_USER_EMAIL"
