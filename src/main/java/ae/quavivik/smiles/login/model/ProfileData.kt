/*
 * Keeps each profile form field in a Compose MutableState, so a change to one field recomposes any
 * composable that reads it. Text fields start as "", optional values start as null, and both
 * validity flags start as true.
 */
package ae.quavivik.smiles.login.model

import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * copy() reuses these same state holders, so an edit made through a copy also shows up in the
 * original.
 */
data class ProfileData(
    val firstName: MutableState<String> = mutableStateOf(""),
    val lastName: MutableState<String> = mutableStateOf(""),
    val firstNameValid: MutableState<Boolean> = mutableStateOf(true),
    val lastNameValid: MutableState<Boolean> = mutableStateOf(true),
    val email: MutableState<String> = mutableStateOf(""),
    val nationality: MutableState<Country?> = mutableStateOf(null),
    val gender: MutableState<String> = mutableStateOf(""),
    val ethnicity: MutableState<String> = mutableStateOf(""),
    val dateOfBirth: MutableState<String?> = mutableStateOf(null),
    val day: MutableState<Int?> = mutableStateOf(null),
    val month: MutableState<Int?> = mutableStateOf(null),
    val year: MutableState<Int?> = mutableStateOf(null),
    val promoCode: MutableState<String> = mutableStateOf(""),
)
