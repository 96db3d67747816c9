/*
 * Maps each community app to its Android application id string. FlavorParams falls back to
 * MabanyEdris's id.
 */
package com.garnolio.icommunity.manager.local

/**
 * The communities' apps that share this code, by their application id.
 */
enum class ApplicationID(val appID: String) {
    MabanyEdris("com.garnolio.mabanyEdris"),
    Emaar("com.garnolio.emaar"),
    AlmazaBay("com.garnolio.almazaBay"),
    SomaBay("com.garnolio.somaBay"),
    Porto("com.garnolio.porto")
}
