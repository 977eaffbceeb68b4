// Stand-in for the SDK's view model factory of OpenSbolActivity (not in this build): the view model
// runs OpenSbolBusinessLogic.
package ru.evtatia.sdk.auth.openSbol.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flow2.OpenSbolViewModel

internal class OpenSbolViewModelFactoryImpl : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OpenSbolViewModel(OpenSbolBusinessLogic()) as T
}
