package com.prirevio.laanonimaplus.pdfViewer

/**
 * Extra keys whose values equal their own constant names; senders and readers must share these
 * constants.
 */
const val KEY_PDF_VIEWER_TITLE = "KEY_PDF_VIEWER_TITLE"
const val KEY_PDF_VIEWER_DOCUMENT_BASE_64 = "KEY_PDF_VIEWER_DOCUMENT_BASE_64"
const val KEY_PDF_VIEWER_SHOW_BUTTON_SURVEY = "KEY_PDF_VIEWER_SHOW_BUTTON_SURVEY"
const val KEY_PDF_VIEWER_SHOW_DOWNLOAD_BUTTON = "KEY_PDF_VIEWER_SHOW_DOWNLOAD_BUTTON"
const val KEY_PDF_VIEWER_BIG_DOCUMENT_BASE_64 = "KEY_PDF_VIEWER_BIG_DOCUMENT_BASE_64"
const val KEY_PDF_VIEWER_EXPETIENCE_LA_URL = "KEY_PDF_VIEWER_EXPETIENCE_LA_URL"

const val FILE_PATH_SUFFIX = ".pdf"
const val FILE_TEMPORAL_NAME = "temp_file"
