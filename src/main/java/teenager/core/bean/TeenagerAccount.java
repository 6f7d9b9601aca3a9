package teenager.core.bean;

import d.j.c.u.c_2;

public class TeenagerAccount {
    @c_2("uid")
    public String uid;

    @c_2("passwd")
    public String passwd;

    /**
     * The creation time is kept as the raw string and never parsed into a date.
     */
    @c_2("create_time")
    public String createTime;

}
