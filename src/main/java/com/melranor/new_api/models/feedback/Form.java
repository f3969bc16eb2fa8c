package com.melranor.new_api.models.feedback;

import java.util.ArrayList;
import java.util.List;

public class Form {
    public String id;
    public String title;
    public List<Field> fields = new ArrayList<>();

    /**
     * A small local form with one field of each kind, for trying the screen without a server.
     */
    public static Form testForm() {
        Form form = new Form();
        form.id = "test";
        form.title = "Test form";

        Field.ChechBox agree = new Field.ChechBox();
        agree.id = "agree";
        agree.title = "Agree";
        agree.required = true;
        form.fields.add(agree);

        Field.Select topics = new Field.Select();
        topics.id = "topics";
        topics.title = "Topics";
        topics.required = true;
        topics.min = 1;
        topics.max = 2;
        topics.values = new Field.SelectItems[]{
                new Field.SelectItems("delivery", "Delivery"),
                new Field.SelectItems("quality", "Quality"),
                new Field.SelectItems("price", "Price")};
        form.fields.add(topics);
        return form;
    }
}
