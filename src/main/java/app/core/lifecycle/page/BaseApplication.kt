package app.core.lifecycle.page

import android.app.Application

/**
 * The application class the app's own Application extends; view models reach it as their
 * context.
 */
open class BaseApplication : Application()
