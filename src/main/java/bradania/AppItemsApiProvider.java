/*
 * Supplies the LorleRaApi by passing the Retrofit instance, the API interface class and two label
 * strings to DoubleHasher.createService, then casting the result.
 */
package bradania;

import factories.ModuleProvider;

import app.lorlera.AppLorleRaService;

import retrofit2.Retrofit;

import helpers.DoubleHasher;

public final class AppItemsApiProvider implements ModuleProvider {

  public static AppLorleRaService.LorleRaApi provideLorleRaApi(Retrofit retrofit) {
    return (AppLorleRaService.LorleRaApi) DoubleHasher.createService("retrofit", retrofit, AppLorleRaService.LorleRaApi.class, "retrofit.create(AppItems…emsToBurnApi::class.java)");
  }
}
