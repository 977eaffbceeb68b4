package app.merchant

/** Marks the screen (MainActivity) that AppHolder serves; its results go to MainActivity.handleResult. */
interface MerchantCallbacks
