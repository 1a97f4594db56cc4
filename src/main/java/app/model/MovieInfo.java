/*
 * Holds one movie's details as strings that cannot change; only the trailer URL can be read, and
 * CatalogTest matches pickRandom's result against it.
 */
package app.model;

public class MovieInfo
{
    private final String title;
    private final String imageUrl;
    private final String trailerUrl;
    private final String description;
    private final String releaseDate;
    private final String cast;
    private final String rating;

    /**
     * Stores each argument as given, with no null checks, so getTrailerUrl can return null.
     */
    public MovieInfo(String title,
                     String imageUrl,
                     String trailerUrl,
                     String description,
                     String releaseDate,
                     String cast,
                     String rating)
    {
        this.title = title;
        this.imageUrl = imageUrl;
        this.trailerUrl = trailerUrl;
        this.description = description;
        this.releaseDate = releaseDate;
        this.cast = cast;
        this.rating = rating;
    }

    public String getTrailerUrl()
    {
        return trailerUrl;
    }
}
