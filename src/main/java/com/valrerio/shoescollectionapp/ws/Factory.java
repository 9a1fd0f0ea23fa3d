package com.valrerio.shoescollectionapp.ws;

import retrofit2.Retrofit;

/**
 * Fábrica de clases para acceder a la clase paquete ws.
 *
 */
public class Factory {

	/**
	 * Obtiene una instancia de la clase paquete ws.
	 * 
	 * @return WebService.
	 */
	public static WebService getWS() {
		// Each call builds a new proxy over whatever client RetrofitClient returns at that moment.
		Retrofit retrofit = RetrofitClient.getClient();
		return retrofit.create(WebService.class);
	}

	/**
	 * Obtiene una instancia de la clase paquete ws.
	 * 
	 * @return Object.
	 */
	public static Object getWebService(Class<?> classz) {
		Retrofit retrofit = RetrofitClient.getClient();
		return retrofit.create(classz);
	}
	
	/**
	 * Cierra la instancia de la clase paquet ws.
	 */
	public static void closeWS() {
		RetrofitClient.destroyClient();
	}
}
