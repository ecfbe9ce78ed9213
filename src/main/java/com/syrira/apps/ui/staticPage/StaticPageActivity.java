package com.syrira.apps.ui.staticPage;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.StaticPageModel;

import unnamed.BaseActivity;
import unnamed.SearchPresenter;
import unnamed.SearchView;

/**
 * A static content page (terms, privacy, help...). Opened with the page id in the
 * "STATIC_PAGE_TYPE" extra; the page's name becomes the title and its HTML content is shown.
 */
public class StaticPageActivity extends BaseActivity implements SearchView {

    public static final String EXTRA_STATIC_PAGE_TYPE = "STATIC_PAGE_TYPE";

    public SearchPresenter presenter;
    public Toolbar toolbar;
    public WebView contentView;
    public ProgressBar progressBar;
    public TextView notFoundText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_page);
        toolbar = findViewById(R.id.toolbar);
        contentView = findViewById(R.id.static_page_content);
        progressBar = findViewById(R.id.static_page_progress);
        notFoundText = findViewById(R.id.static_page_not_found);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }

        presenter = new SearchPresenter();
        presenter.attachView(this);
        progressBar.setVisibility(View.VISIBLE);
        notFoundText.setVisibility(View.GONE);
        presenter.loadStaticPage(getIntent().getStringExtra(EXTRA_STATIC_PAGE_TYPE));
    }

    @Override
    public void showStaticPage(StaticPageModel page) {
        progressBar.setVisibility(View.GONE);
        notFoundText.setVisibility(View.GONE);
        if (toolbar != null) {
            toolbar.setTitle(page.getName());
        }
        setTitle(page.getName());
        contentView.setVisibility(View.VISIBLE);
        contentView.loadDataWithBaseURL(null, page.getContent() == null ? "" : page.getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void showStaticPageNotFound(String message) {
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        notFoundText.setVisibility(View.VISIBLE);
        if (message != null && !message.isEmpty()) {
            notFoundText.setText(message);
        } else {
            notFoundText.setText(R.string.problem_with_server);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
