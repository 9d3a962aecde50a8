/*
 * Holds the nine text values of one presentation record. Each value sits in its own String field
 * and is reached only through a matching getter and setter pair, and nothing else in the class
 * reads or changes them. The class declares no constructor of its own, so a new instance starts
 * with every field null until a setter is called.
 */
package zalsano.com.mvp.network.model;

/**
 * Every value, including id, date, status and created, is stored as a raw String with no parsing,
 * trimming or checks. A malformed date or an empty id is kept exactly as given, and every setter
 * accepts null.
 */
public class Presentation {
    /**
     * The field names keep their underscores and are mirrored in the accessor names, so renaming a
     * field means renaming its getter and setter to match.
     */
    private String communication_detail_download_url;
    private String communication_detail_id;
    private String communications_id;
    private String communication_detail_name;
    private String communication_detail_date;
    private String communication_detail_description;
    private String communication_detail_url;
    private String communication_detail_status;
    private String communication_detail_created;

    public String getCommunication_detail_download_url() {
        return communication_detail_download_url;
    }

    public void setCommunication_detail_download_url(String communication_detail_download_url) {
        this.communication_detail_download_url = communication_detail_download_url;
    }

    public String getCommunication_detail_id() {
        return communication_detail_id;
    }

    public void setCommunication_detail_id(String communication_detail_id) {
        this.communication_detail_id = communication_detail_id;
    }

    /**
     * communications_id is kept as a value separate from communication_detail_id, and the class
     * never checks that the two relate.
     */
    public String getCommunications_id() {
        return communications_id;
    }

    public void setCommunications_id(String communications_id) {
        this.communications_id = communications_id;
    }

    public String getCommunication_detail_name() {
        return communication_detail_name;
    }

    public void setCommunication_detail_name(String communication_detail_name) {
        this.communication_detail_name = communication_detail_name;
    }

    public String getCommunication_detail_date() {
        return communication_detail_date;
    }

    public void setCommunication_detail_date(String communication_detail_date) {
        this.communication_detail_date = communication_detail_date;
    }

    public String getCommunication_detail_description() {
        return communication_detail_description;
    }

    public void setCommunication_detail_description(String communication_detail_description) {
        this.communication_detail_description = communication_detail_description;
    }

    public String getCommunication_detail_url() {
        return communication_detail_url;
    }

    public void setCommunication_detail_url(String communication_detail_url) {
        this.communication_detail_url = communication_detail_url;
    }

    public String getCommunication_detail_status() {
        return communication_detail_status;
    }

    public void setCommunication_detail_status(String communication_detail_status) {
        this.communication_detail_status = communication_detail_status;
    }

    public String getCommunication_detail_created() {
        return communication_detail_created;
    }

    public void setCommunication_detail_created(String communication_detail_created) {
        this.communication_detail_created = communication_detail_created;
    }
}
