var LINK_FEED_SERIESYONKIS_ULTIMOS_CAPITULOS = 'http://feeds.feedburner.com/ultimoscapitulos?format=xml';

var activityIndicator = Titanium.UI.createActivityIndicator();
