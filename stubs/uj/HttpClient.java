// Stands for okhttp3.OkHttpClient (renamed in the code).
package uj;

public class HttpClient extends okhttp3.OkHttpClient {
}
