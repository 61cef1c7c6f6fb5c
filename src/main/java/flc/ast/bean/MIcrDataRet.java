/*
 * Holds one result entry: a name, a double score and an MBkInfo value, exposed both as public
 * fields and through getters and setters, plus SelBean's selected flag. @Keep stops code shrinking
 * from removing or renaming the class and its members.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class MIcrDataRet extends SelBean {
    public MBkInfo baike_info;
    public String name;
    public double score;

    public MIcrDataRet(double score, String name, MBkInfo baike_info) {
        this.score = score;
        this.name = name;
        this.baike_info = baike_info;
    }

    public MBkInfo getBaike_info() {
        return baike_info;
    }

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }

    public void setBaike_info(MBkInfo baike_info) {
        this.baike_info = baike_info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
