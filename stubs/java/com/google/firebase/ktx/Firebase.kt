// Stand-in for the older Kotlin entry point com.google.firebase.ktx.Firebase (firebase-common-ktx)
// and its app extensions; they work on the stand-in FirebaseApp registry.
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

object Firebase

/** The default FirebaseApp. */
val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()

/** The FirebaseApp registered under [name]. */
fun Firebase.app(name: String): FirebaseApp = FirebaseApp.getInstance(name)

fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)

fun Firebase.initialize(context: Context, options: FirebaseOptions): FirebaseApp =
    FirebaseApp.initializeApp(context, options)

fun Firebase.initialize(context: Context, options: FirebaseOptions, name: String): FirebaseApp =
    FirebaseApp.initializeApp(context, options, name)

val Firebase.options: FirebaseOptions
    get() = Firebase.app.options
