/*
 * Supplies the KYC service API interface from a Retrofit instance.
 */
package di.providers;

import app.kyc.AppKycService;

import retrofit2.Retrofit;

import helpers.DoubleHasher;

public final class KycServiceApiModule implements bs.a_2{
	
	public KycServiceApiModule(){
	}

    /**
     * Casts what DoubleHasher.createChecked returns for this Retrofit instance and interface
     * class.
     */
    public static final AppKycService.KycServiceApi provideKycServiceApi(Retrofit retrofit){
		return (AppKycService.KycServiceApi) DoubleHasher.createChecked("retrofit", retrofit, AppKycService.KycServiceApi.class, "retrofit.create(AppKycSe\u2026ycServiceApi::class.java)");
	}
}
