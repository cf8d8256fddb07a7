package libraries.sqlite;

/**
 * Called after each non-SELECT statement of a proc with the rows it changed.
 */
public interface IResultNonQuery {
    void rowEffect(long rowCount, int indexOfQuery);
}
