package androidx.appcompat.app

/** Base of the program's product descriptions (app.pricing.ProductInfo); not part of AppCompat. */
open class m_2
