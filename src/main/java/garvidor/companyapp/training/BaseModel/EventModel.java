/*
 * Carries one kind from TYPE_MODEL plus any payload, both fixed by the constructor; receivers read
 * getType to decide what to do.
 */
package garvidor.companyapp.training.BaseModel;

/**
 * An event posted on EventBus between screens.
 */
public class EventModel {
    public enum TYPE_MODEL {finish_Act_UploadMessage}

    private TYPE_MODEL type;
    private Object data;

    public EventModel(TYPE_MODEL type, Object data) {
        this.type = type;
        this.data = data;
    }

    public TYPE_MODEL getType() {
        return type;
    }
}
