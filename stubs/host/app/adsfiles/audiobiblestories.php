{"status":true,"app":{"is_ads":true,"ads":{"url":"http://ads.example/app/wallpapers","title":"More wallpapers","img":"http://ads.example/app/adsfiles/banner.jpg"}}}
