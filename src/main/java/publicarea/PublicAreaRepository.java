/*
 * Declares the public area calls; neither takes a parameter, and both answer with untyped
 * JsonObjects.
 */
package publicarea;

import com.google.gson.JsonObject;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * The public area: what a guest, not logged in, sees of the community.
 */
public interface PublicAreaRepository {

    Flow<Resource<JsonObject>> getPublicArea();

    Flow<Resource<JsonObject>> getPartnerHomePublicArea();
}
