package ixvelio.app.remove.screen.photoeditor.filter

/** The filter menu's Epoxy models under the names Epoxy's processor gives generated models. */
typealias FilterItemViewModel_ = FilterItemViewModel
typealias NoneFilterItemViewModel_ = NoneFilterItemViewModel
