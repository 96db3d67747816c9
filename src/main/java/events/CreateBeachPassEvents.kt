/*
 * Three argument-free events declared as singleton objects, so the view model can match them with
 * when.
 */
package events

/**
 * What the create-beach-pass screen asks its view model to do.
 */
sealed class CreateBeachPassEvents {
    object GetUnitsList : CreateBeachPassEvents()
    object GenerateQrCode : CreateBeachPassEvents()
    object GetServerTime : CreateBeachPassEvents()
}
