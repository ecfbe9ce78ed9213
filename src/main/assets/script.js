// Injected by EventActivity into each page it finishes loading: marks the page as shown in the app.
document.documentElement.className += ' in-app';
