<html><body><ul>
<li class="page_item_"><a href="/serie/1">Serie 01</a></li>
<li class="page_item_"><a href="/serie/2">Serie 02</a></li>
<li class="page_item_"><a href="/serie/3">Serie 03</a></li>
<li class="page_item_"><a href="/serie/4">Serie 04</a></li>
<li class="page_item_"><a href="/serie/5">Serie 05</a></li>
<li class="page_item_"><a href="/serie/6">Serie 06</a></li>
<li class="page_item_"><a href="/serie/7">Serie 07</a></li>
<li class="page_item_"><a href="/serie/8">Serie 08</a></li>
<li class="page_item_"><a href="/serie/9">Serie 09</a></li>
<li class="page_item_"><a href="/serie/10">Serie 10</a></li>
<li class="page_item_"><a href="/serie/11">Serie 11</a></li>
<li class="page_item_"><a href="/serie/12">Serie 12</a></li>
</ul></body></html>
