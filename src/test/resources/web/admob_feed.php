<html><body><a href="market://details?id=example.game"><img src="ad.png" width="320" height="48"></a></body></html>
