/*
 * Report fields with short names; setters cover t, i, uid and e, while u, v and vu have none and
 * stay null unless assigned directly.
 */
package news.model;

public class ReportParams {
    public String t;
    public String u;
    public String v;
    public int e;
    public String uid;
    public String i;
    public String vu;

    public void setItemId(String itemId) {
        this.i = itemId;
    }

    public void setType(String type) {
        this.t = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setEvent(int event) {
        this.e = event;
    }
}
