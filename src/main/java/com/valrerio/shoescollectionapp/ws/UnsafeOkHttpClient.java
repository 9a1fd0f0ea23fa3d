package com.valrerio.shoescollectionapp.ws;

/**
 * Package-private, so only classes in the ws package can refer to it.
 */
class UnsafeOkHttpClient {
}
