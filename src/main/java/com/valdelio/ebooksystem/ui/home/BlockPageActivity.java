package com.valdelio.ebooksystem.ui.home;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valdelio.ebooksystem.model.Course;
import com.valdelio.ebooksystem.ui.web.CommonWebPageActivity;

import java.util.ArrayList;

/**
 * A block: titled with "title", it lists the courses in "data" by title, or, where Router
 * handed none, shows the block's "url" as a page.
 */
public class BlockPageActivity extends CommonWebPageActivity {
    @Override
    protected void showContent() {
        setTitle(getIntent().getStringExtra("title"));
        @SuppressWarnings("unchecked")
        ArrayList<Course> courses = (ArrayList<Course>) getIntent().getSerializableExtra("data");
        if (courses == null) {
            super.showContent();
            return;
        }
        ArrayList<String> titles = new ArrayList<>();
        for (Course course : courses) {
            titles.add(course.getTitle());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        setContentView(list);
    }
}
