/*
 * Fetches one news item; the id fills the path, e.g. news/42.
 */
package app.net.api;

import com.welbelio.oklcs.bean.News;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NewsService {

    @GET("news/{id}")
    Observable<News> getNews(@Path("id") String id);
}
