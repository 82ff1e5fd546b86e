Titanium.UI.setBackgroundColor('#000');

var tabGroup = Titanium.UI.createTabGroup();

var window_feed_series = Titanium.UI.createWindow({
	title: 'Ultimas series',
	url: 'window_feed_series.js'
});
var tab_feed_series = Titanium.UI.createTab({
	icon: 'KS_nav_views.png',
	title: 'Series Tv',
	window: window_feed_series
});

tabGroup.addTab(tab_feed_series);
tabGroup.open();
