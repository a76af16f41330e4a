/*
 * Holds a list of integer positions, null until set.
 */
package news.model;

import java.util.List;

public class ArticlePositions {
    public List<Integer> pos;

    public List<Integer> getPos() {
        return pos;
    }
}
