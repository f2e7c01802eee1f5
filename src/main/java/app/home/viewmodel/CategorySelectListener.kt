package app.home.viewmodel

/** The category row's selection listener, declared in HomePageViewModel. */
typealias CategorySelectListener = HomePageViewModel.CategorySelectListener
