/*
 * Application class that enables Hilt injection for the app.
 */
package selrovik.girl.pazzle

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MainApp : Hilt_MainApp()
