package app.data.model

import androidx.lifecycle.ViewModel

/** MainActivity's view model; it holds no state yet. */
class MainViewModel : ViewModel()
