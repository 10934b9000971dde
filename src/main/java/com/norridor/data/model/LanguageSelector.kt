package com.norridor.data.model

/** A row of the language picker. */
data class LanguageSelector(val language: Language, val selected: Boolean)
